/*
 * Binds the dialog_avatars_list layout to typed fields so dialog code can reach its views
 * directly. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each required child by ID, stops at the first one that is absent, and only then calls the
 * private constructor. Every field is final, so the set of views is fixed once bound.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;

import io.alterac.blurkit.BlurLayout;

public final class DialogAvatarsListBinding implements ViewBinding {
  /**
   * Same instance as content, because bind takes both from one cast of the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView avatarsComposeView;

  /**
   * Holds the included background layout's binding rather than its raw view; bind builds it from
   * the view found under the blurBG ID.
   */
  @NonNull
  public final ViewDialogBgBinding blurBG;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DialogAvatarsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView avatarsComposeView, @NonNull ViewDialogBgBinding blurBG,
      @NonNull BlurLayout blurLayout, @NonNull ImageView buttonCloseDialog,
      @NonNull ConstraintLayout content, @NonNull TextView dialogTitle,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull Guideline guideLineTop,
      @NonNull ConstraintLayout layoutHeader) {
    this.rootView = rootView;
    this.avatarsComposeView = avatarsComposeView;
    this.blurBG = blurBG;
    this.blurLayout = blurLayout;
    this.buttonCloseDialog = buttonCloseDialog;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.guideLineBottom = guideLineBottom;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root that bind needs. Passing the parent still gives the root
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.dialog_avatars_list, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarsListBinding bind(@NonNull View rootView) {
    // Lỗi: Thiếu ID trong phần layout tương ứng
    int id;
    // Each step assigns id before its lookup, so breaking out of this labelled block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.avatarsComposeView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when no view has this ID.
      ComposeView avatarsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (avatarsComposeView == null) {
        break missingId;
      }

      id = R.id.blurBG;
      View blurBG = ViewBindings.findChildViewById(rootView, id);
      if (blurBG == null) {
        break missingId;
      }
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

      // The root is cast instead of searched for, as the child search cannot match the root's own
      // ID. A root of another type throws ClassCastException here, before dialogTitle is checked.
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

      return new DialogAvatarsListBinding((ConstraintLayout) rootView, avatarsComposeView,
          binding_blurBG, blurLayout, buttonCloseDialog, content, dialogTitle, guideLineBottom,
          guideLineEnd, guideLineStart, guideLineTop, layoutHeader);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // com.example.animeavatarmaker:id/dialogTitle, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
