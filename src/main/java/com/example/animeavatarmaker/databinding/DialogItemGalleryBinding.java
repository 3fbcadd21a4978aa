/*
 * Binds the dialog_item_gallery layout to typed fields: a header, the buttonMale and buttonFemale
 * chips, and an item RecyclerView. Either inflate overload funnels into bind, which looks up
 * sixteen views by ID and throws on the first one absent before building the object. The object's
 * final fields then never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;
import com.example.animeavatarmaker.ui.buttons.ChipView;

import io.alterac.blurkit.BlurLayout;

public final class DialogItemGalleryBinding implements ViewBinding {
  /**
   * rootView and content hold one object, so changes made through either affect the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDialogBgBinding blurBG;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView buttonCloseDialog;

  /**
   * ChipView is the app's own class from ui.buttons; the view under this ID must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChipView buttonFemale;

  @NonNull
  public final ChipView buttonMale;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Separators are kept as plain View, which is all bind verifies: that a view with this ID
   * exists.
   */
  @NonNull
  public final View genderSeparator;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineGenderMiddle;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final View headerSeparator;

  /**
   * Held as a ConstraintLayout, so the view found under this ID must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutGender;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewItems;

  /**
   * Private; bind is the only caller here and passes rootView twice, once as the root and once as
   * content.
   */
  private DialogItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDialogBgBinding blurBG, @NonNull BlurLayout blurLayout,
      @NonNull ImageView buttonCloseDialog, @NonNull ChipView buttonFemale,
      @NonNull ChipView buttonMale, @NonNull ConstraintLayout content,
      @NonNull TextView dialogTitle, @NonNull View genderSeparator,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineGenderMiddle, @NonNull Guideline guideLineStart,
      @NonNull Guideline guideLineTop, @NonNull View headerSeparator,
      @NonNull ConstraintLayout layoutGender, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView recyclerViewItems) {
    this.rootView = rootView;
    this.blurBG = blurBG;
    this.blurLayout = blurLayout;
    this.buttonCloseDialog = buttonCloseDialog;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.genderSeparator = genderSeparator;
    this.guideLineBottom = guideLineBottom;
    this.guideLineEnd = guideLineEnd;
    this.guideLineGenderMiddle = guideLineGenderMiddle;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.headerSeparator = headerSeparator;
    this.layoutGender = layoutGender;
    this.layoutHeader = layoutHeader;
    this.recyclerViewItems = recyclerViewItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the result stands alone until the caller adds
    // getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false sizes the root for that parent but leaves
    // attaching to the check below, so root is the inflated layout itself.
    View root = inflater.inflate(R.layout.dialog_item_gallery, parent, false);
    // With a null parent, passing true throws NullPointerException from addView rather than the
    // missing-view error.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemGalleryBinding bind(@NonNull View rootView) {
    // Lỗi: Thiếu ID trong phần layout tương ứng
    int id;
    // Lookups follow the alphabetical field order, so when several views are missing the exception
    // names the first in that order. For example, with both buttonMale and headerSeparator absent
    // it reports buttonMale.
    missingId: {
      id = R.id.blurBG;
      View blurBG = ViewBindings.findChildViewById(rootView, id);
      if (blurBG == null) {
        break missingId;
      }
      // The nested binding is made immediately; if a later lookup fails, it is discarded along
      // with everything else.
      ViewDialogBgBinding binding_blurBG = ViewDialogBgBinding.bind(blurBG);

      id = R.id.blurLayout;
      BlurLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.buttonCloseDialog;
      ImageView buttonCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseDialog == null) {
        break missingId;
      }

      id = R.id.buttonFemale;
      ChipView buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.buttonMale;
      ChipView buttonMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonMale == null) {
        break missingId;
      }

      // content's place matches its field order, between buttonMale and dialogTitle. No null check
      // follows, since casting the non-null root cannot yield null; a root of another class throws
      // ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.genderSeparator;
      View genderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (genderSeparator == null) {
        break missingId;
      }

      id = R.id.guideLineBottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineGenderMiddle;
      Guideline guideLineGenderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineGenderMiddle == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.guideLineTop;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      ConstraintLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      // Final lookup; its success is the only path to the constructor.
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, yielding the same instance already
      // passed as content.
      return new DialogItemGalleryBinding((ConstraintLayout) rootView, binding_blurBG, blurLayout,
          buttonCloseDialog, buttonFemale, buttonMale, content, dialogTitle, genderSeparator,
          guideLineBottom, guideLineEnd, guideLineGenderMiddle, guideLineStart, guideLineTop,
          headerSeparator, layoutGender, layoutHeader, recyclerViewItems);
    }
    // If layoutGender were absent, for example, id would still equal R.id.layoutGender here and
    // the message would end with com.example.animeavatarmaker:id/layoutGender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
