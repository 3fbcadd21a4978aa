/*
 * Binds the dialog_color_picker layout, which holds a ColorPickerView, a LightnessSlider and a
 * RecyclerView, to typed fields for the color dialog. Both inflate overloads end in bind. bind
 * resolves seventeen child views by ID in a fixed order and throws on the first missing one, so a
 * returned binding has every field filled. The included background layout gets its own nested
 * binding, and the content field shares the root instance.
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
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.LightnessSlider;

import io.alterac.blurkit.BlurLayout;

public final class DialogColorPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same cast root here and to content, so the two fields
   * are one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDialogBgBinding blurBG;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Only a View reference is kept, so callers get no widget-specific methods for it; bind checks
   * only that some view carries this ID.
   */
  @NonNull
  public final View colorSeparator;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideLineBottom;

  /**
   * Guidelines only position other views, yet bind still requires each one, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineColorBottom;

  @NonNull
  public final Guideline guideLineColorBottomRV;

  @NonNull
  public final Guideline guideLineColorMiddle;

  @NonNull
  public final Guideline guideLineColorTopRV;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LightnessSlider lightnessSlider;

  @NonNull
  public final RecyclerView recyclerViewColor;

  /**
   * Argument order must match the call at the end of bind. Many arguments share a type, so a swap
   * would still compile but bind the wrong view to a field.
   */
  private DialogColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDialogBgBinding blurBG, @NonNull BlurLayout blurLayout,
      @NonNull ImageView buttonCloseDialog, @NonNull ColorPickerView colorPickerView,
      @NonNull View colorSeparator, @NonNull ConstraintLayout content, @NonNull TextView dialogTitle,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineColorBottom,
      @NonNull Guideline guideLineColorBottomRV, @NonNull Guideline guideLineColorMiddle,
      @NonNull Guideline guideLineColorTopRV, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull Guideline guideLineTop,
      @NonNull ConstraintLayout layoutHeader, @NonNull LightnessSlider lightnessSlider,
      @NonNull RecyclerView recyclerViewColor) {
    this.rootView = rootView;
    this.blurBG = blurBG;
    this.blurLayout = blurLayout;
    this.buttonCloseDialog = buttonCloseDialog;
    this.colorPickerView = colorPickerView;
    this.colorSeparator = colorSeparator;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.guideLineBottom = guideLineBottom;
    this.guideLineColorBottom = guideLineColorBottom;
    this.guideLineColorBottomRV = guideLineColorBottomRV;
    this.guideLineColorMiddle = guideLineColorMiddle;
    this.guideLineColorTopRV = guideLineColorTopRV;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.layoutHeader = layoutHeader;
    this.lightnessSlider = lightnessSlider;
    this.recyclerViewColor = recyclerViewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so root-level layout
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to generate layout parameters; the actual attach happens below so
    // that inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // Lỗi: Thiếu ID trong phần layout tương ứng
    int id;
    // Any failed lookup jumps straight to the error code below, skipping the constructor, with id
    // holding the ID last attempted.
    missingId: {
      id = R.id.blurBG;
      View blurBG = ViewBindings.findChildViewById(rootView, id);
      if (blurBG == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, ahead of the remaining
      // lookups.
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

      id = R.id.colorPickerView;
      // The result is cast to ColorPickerView on assignment, so a view with this ID but another
      // class fails with ClassCastException, not the missing-view error.
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.colorSeparator;
      View colorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (colorSeparator == null) {
        break missingId;
      }

      // This cast sits between the colorSeparator and dialogTitle lookups, so a root that is not a
      // ConstraintLayout fails here even if later IDs are also absent.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.guideLineBottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guideLineColorBottom;
      Guideline guideLineColorBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColorBottom == null) {
        break missingId;
      }

      id = R.id.guideLineColorBottomRV;
      Guideline guideLineColorBottomRV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColorBottomRV == null) {
        break missingId;
      }

      id = R.id.guideLineColorMiddle;
      Guideline guideLineColorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColorMiddle == null) {
        break missingId;
      }

      id = R.id.guideLineColorTopRV;
      Guideline guideLineColorTopRV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColorTopRV == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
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

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.lightnessSlider;
      LightnessSlider lightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightnessSlider == null) {
        break missingId;
      }

      id = R.id.recyclerViewColor;
      // Last check; reaching the return means all seventeen lookups succeeded.
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      return new DialogColorPickerBinding((ConstraintLayout) rootView, binding_blurBG, blurLayout,
          buttonCloseDialog, colorPickerView, colorSeparator, content, dialogTitle, guideLineBottom,
          guideLineColorBottom, guideLineColorBottomRV, guideLineColorMiddle, guideLineColorTopRV,
          guideLineEnd, guideLineStart, guideLineTop, layoutHeader, lightnessSlider,
          recyclerViewColor);
    }
    // Runs only after a break. If id was left at R.id.lightnessSlider, for example, the message
    // ends with com.example.animeavatarmaker:id/lightnessSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
