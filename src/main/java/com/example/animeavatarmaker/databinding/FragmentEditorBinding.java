/*
 * Declares the typed view fields and the editorViewModel variable for the editor screen's
 * data-bound layout, leaving the binding logic to a subclass. The static inflate and bind
 * overloads all resolve to ViewDataBinding helpers for R.layout.fragment_editor; the ones without
 * a component argument pass DataBindingUtil.getDefaultComponent(). Callers get the concrete
 * subclass back, cast to this type, and hand it a view model through setEditorViewModel, whose
 * stored value getEditorViewModel returns. The customAvatarView field is the binding of an
 * included layout; the remaining fields are plain view references fixed at construction.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.animeavatarmaker.R;
import com.example.animeavatarmaker.ui.buttons.BtnDescView;
import com.example.animeavatarmaker.ui.buttons.ChipView;
import com.example.animeavatarmaker.ui.buttons.SquareButton;
import com.example.animeavatarmaker.ui.editor.EditorViewModel;

/**
 * Abstract so callers depend on the fields and setter declared here while the subclass supplies
 * the dirty tracking and view updates.
 */
public abstract class FragmentEditorBinding extends ViewDataBinding {
  @NonNull
  public final SquareButton backButton;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView buttonColorPicker;

  @NonNull
  public final SquareButton buttonDone;

  @NonNull
  public final ChipView buttonFemale;

  @NonNull
  public final ChipView buttonMale;

  @NonNull
  public final SquareButton buttonOpenItemGallery;

  @NonNull
  public final SquareButton buttonRandom;

  @NonNull
  public final ImageView categoryListBlurLayout;

  @NonNull
  public final ConstraintLayout colorHolder;

  @NonNull
  public final ConstraintLayout contentEditor;

  /**
   * A nested binding for an included layout, not a View; reach that layout's views through this
   * object.
   */
  @NonNull
  public final CustomAvatarViewBinding customAvatarView;

  @NonNull
  public final ConstraintLayout doneButton;

  @NonNull
  public final ImageView extraOptionsBlurLayout;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final Guideline guideLineCollectionBottom;

  @NonNull
  public final Guideline guideLineCollectionTop;

  @NonNull
  public final Guideline guideLineEditorMiddle;

  @NonNull
  public final Guideline guideLineEditorTop;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLinePickerSecond;

  @NonNull
  public final Guideline guideLineRandomBadgeBottom;

  @NonNull
  public final Guideline guideLineRandomBadgeTop;

  @NonNull
  public final Guideline guideLineRandomBottom;

  @NonNull
  public final Guideline guideLineRandomTop;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView itemListBlurLayout;

  @NonNull
  public final ConstraintLayout layoutAvatarHolder;

  @NonNull
  public final BtnDescView layoutButtonDescDone;

  @NonNull
  public final ConstraintLayout layoutExtraOptionsHolder;

  @NonNull
  public final ConstraintLayout layoutHeaderHolder;

  @NonNull
  public final ConstraintLayout layoutItemHolder;

  @NonNull
  public final ConstraintLayout layoutPickerHolder;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final View rvCategorySpacer;

  @NonNull
  public final View rvColorSpacer;

  @NonNull
  public final View rvItemSpacer;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final ConstraintLayout sexFilterHolder;

  @NonNull
  public final TextView textRandomBadge;

  @NonNull
  public final TextView textRandomBadgeBg;

  @NonNull
  public final View thirdSeparator;

  @Bindable
  protected EditorViewModel mEditorViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; the subclass passes 1, for
   * the single LiveData it watches.
   */
  protected FragmentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareButton backButton, ImageView bgImage, ImageView buttonColorPicker,
      SquareButton buttonDone, ChipView buttonFemale, ChipView buttonMale,
      SquareButton buttonOpenItemGallery, SquareButton buttonRandom,
      ImageView categoryListBlurLayout, ConstraintLayout colorHolder,
      ConstraintLayout contentEditor, CustomAvatarViewBinding customAvatarView,
      ConstraintLayout doneButton, ImageView extraOptionsBlurLayout, View firstSeparator,
      Guideline guideLineCollectionBottom, Guideline guideLineCollectionTop,
      Guideline guideLineEditorMiddle, Guideline guideLineEditorTop, Guideline guideLineEnd,
      Guideline guideLinePickerSecond, Guideline guideLineRandomBadgeBottom,
      Guideline guideLineRandomBadgeTop, Guideline guideLineRandomBottom,
      Guideline guideLineRandomTop, Guideline guideLineStart, ImageView itemListBlurLayout,
      ConstraintLayout layoutAvatarHolder, BtnDescView layoutButtonDescDone,
      ConstraintLayout layoutExtraOptionsHolder, ConstraintLayout layoutHeaderHolder,
      ConstraintLayout layoutItemHolder, ConstraintLayout layoutPickerHolder,
      RecyclerView recyclerViewCategory, RecyclerView recyclerViewColor,
      RecyclerView recyclerViewItems, View rvCategorySpacer, View rvColorSpacer,
      View rvItemSpacer, View secondSeparator, ConstraintLayout sexFilterHolder,
      TextView textRandomBadge, TextView textRandomBadgeBg, View thirdSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.buttonColorPicker = buttonColorPicker;
    this.buttonDone = buttonDone;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.buttonOpenItemGallery = buttonOpenItemGallery;
    this.buttonRandom = buttonRandom;
    this.categoryListBlurLayout = categoryListBlurLayout;
    this.colorHolder = colorHolder;
    this.contentEditor = contentEditor;
    this.customAvatarView = customAvatarView;
    this.doneButton = doneButton;
    this.extraOptionsBlurLayout = extraOptionsBlurLayout;
    this.firstSeparator = firstSeparator;
    this.guideLineCollectionBottom = guideLineCollectionBottom;
    this.guideLineCollectionTop = guideLineCollectionTop;
    this.guideLineEditorMiddle = guideLineEditorMiddle;
    this.guideLineEditorTop = guideLineEditorTop;
    this.guideLineEnd = guideLineEnd;
    this.guideLinePickerSecond = guideLinePickerSecond;
    this.guideLineRandomBadgeBottom = guideLineRandomBadgeBottom;
    this.guideLineRandomBadgeTop = guideLineRandomBadgeTop;
    this.guideLineRandomBottom = guideLineRandomBottom;
    this.guideLineRandomTop = guideLineRandomTop;
    this.guideLineStart = guideLineStart;
    this.itemListBlurLayout = itemListBlurLayout;
    this.layoutAvatarHolder = layoutAvatarHolder;
    this.layoutButtonDescDone = layoutButtonDescDone;
    this.layoutExtraOptionsHolder = layoutExtraOptionsHolder;
    this.layoutHeaderHolder = layoutHeaderHolder;
    this.layoutItemHolder = layoutItemHolder;
    this.layoutPickerHolder = layoutPickerHolder;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewItems = recyclerViewItems;
    this.rvCategorySpacer = rvCategorySpacer;
    this.rvColorSpacer = rvColorSpacer;
    this.rvItemSpacer = rvItemSpacer;
    this.secondSeparator = secondSeparator;
    this.sexFilterHolder = sexFilterHolder;
    this.textRandomBadge = textRandomBadge;
    this.textRandomBadgeBg = textRandomBadgeBg;
    this.thirdSeparator = thirdSeparator;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind rather than
   * updating views at once; null is accepted.
   */
  public abstract void setEditorViewModel(@Nullable EditorViewModel editorViewModel);

  /**
   * Returns whatever the last setEditorViewModel call stored, or null before the first call.
   */
  @Nullable
  public EditorViewModel getEditorViewModel() {
    return mEditorViewModel;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so this is the overload to use instead of the
    // deprecated four-argument one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches its layout id, cast
    // to this type.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is created detached from any parent.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, null, false, component);
  }

  @NonNull
  public static FragmentEditorBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.fragment_editor, since that layout id is what picks
    // the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns it typed generically, hence the
    // cast.
    return (FragmentEditorBinding)bind(component, view, R.layout.fragment_editor);
  }
}
