/*
 * Holds typed references to the views of the fragment_finish layout and to the FinishViewModel
 * variable that the layout binds to, on top of the data binding base class ViewDataBinding. Each
 * static inflate or bind method ends in ViewDataBinding's inflateInternal or bind with layout id
 * R.layout.fragment_finish, using the default binding component when none is passed. The concrete
 * subclass fills the final view fields through the protected constructor. The view model is kept
 * in mFinishViewModel, and the abstract setter is implemented by the subclass to also schedule a
 * rebind.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.R;
import com.example.animeavatarmaker.ui.buttons.BtnDescView;
import com.example.animeavatarmaker.ui.buttons.RectangleButton;
import com.example.animeavatarmaker.ui.buttons.SquareButton;
import com.example.animeavatarmaker.ui.finish.FinishViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class FragmentFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final SquareButton buttonEdit;

  @NonNull
  public final SquareButton buttonInAppGallerySave;

  @NonNull
  public final SquareButton buttonInDeviceGallerySave;

  @NonNull
  public final RectangleButton buttonShareRectangle;

  /**
   * Unlike the other views, this include binding can be null: the subclass passes null when the
   * included view is absent from the inflated tree.
   */
  @Nullable
  public final CustomAvatarViewBinding customAvatarView;

  @NonNull
  public final ConstraintLayout finishAvatarViewHolder;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineFooterBottom;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final BtnDescView layoutButtonDescDone;

  @NonNull
  public final BlurLayout layoutButtonDescDoneBlur;

  @NonNull
  public final BtnDescView layoutButtonDescEdit;

  @NonNull
  public final ConstraintLayout layoutFooterHolder;

  @NonNull
  public final ConstraintLayout layoutHeaderHolder;

  @Bindable
  protected FinishViewModel mFinishViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * with it; the subclass passes 1, for the one LiveData it watches.
   */
  protected FragmentFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, SquareButton buttonEdit, SquareButton buttonInAppGallerySave,
      SquareButton buttonInDeviceGallerySave, RectangleButton buttonShareRectangle,
      CustomAvatarViewBinding customAvatarView, ConstraintLayout finishAvatarViewHolder,
      Guideline guideLineEnd, Guideline guideLineFooterBottom, Guideline guideLineStart,
      BtnDescView layoutButtonDescDone, BlurLayout layoutButtonDescDoneBlur,
      BtnDescView layoutButtonDescEdit, ConstraintLayout layoutFooterHolder,
      ConstraintLayout layoutHeaderHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.buttonEdit = buttonEdit;
    this.buttonInAppGallerySave = buttonInAppGallerySave;
    this.buttonInDeviceGallerySave = buttonInDeviceGallerySave;
    this.buttonShareRectangle = buttonShareRectangle;
    this.customAvatarView = customAvatarView;
    this.finishAvatarViewHolder = finishAvatarViewHolder;
    this.guideLineEnd = guideLineEnd;
    this.guideLineFooterBottom = guideLineFooterBottom;
    this.guideLineStart = guideLineStart;
    this.layoutButtonDescDone = layoutButtonDescDone;
    this.layoutButtonDescDoneBlur = layoutButtonDescDoneBlur;
    this.layoutButtonDescEdit = layoutButtonDescEdit;
    this.layoutFooterHolder = layoutFooterHolder;
    this.layoutHeaderHolder = layoutHeaderHolder;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so view state follows the
   * new model on the next pass.
   */
  public abstract void setFinishViewModel(@Nullable FinishViewModel finishViewModel);

  @Nullable
  public FinishViewModel getFinishViewModel() {
    return mFinishViewModel;
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentFinishBinding>inflateInternal(inflater, R.layout.fragment_finish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentFinishBinding>inflateInternal(inflater, R.layout.fragment_finish, null, false, component);
  }

  @NonNull
  public static FragmentFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view came from fragment_finish.
    return (FragmentFinishBinding)bind(component, view, R.layout.fragment_finish);
  }
}
