/*
 * Plain view binding for the remote-config dialog layout, with no bindable variables or observers.
 * bind looks up each required child by id and, once all are found, packs them into an immutable
 * holder whose root is the layout's ConstraintLayout. inflate inflates the layout and hands the
 * result to bind. A missing required view stops binding with a NullPointerException naming the
 * resource that was not found.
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

public final class DialogRemoteConfigBinding implements ViewBinding {
  /**
   * The same object as content: bind casts the root to ConstraintLayout and uses it for both
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyChanges;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineLogoEnd;

  @NonNull
  public final Guideline guideLineLogoStart;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ComposeView settingsComposeView;

  private DialogRemoteConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyChanges, @NonNull BlurLayout blurLayout,
      @NonNull ImageView buttonCloseDialog, @NonNull ConstraintLayout content,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineLogoEnd, @NonNull Guideline guideLineLogoStart,
      @NonNull Guideline guideLineStart, @NonNull Guideline guideLineTop,
      @NonNull ConstraintLayout layoutHeader, @NonNull ComposeView settingsComposeView) {
    this.rootView = rootView;
    this.applyChanges = applyChanges;
    this.blurLayout = blurLayout;
    this.buttonCloseDialog = buttonCloseDialog;
    this.content = content;
    this.guideLineBottom = guideLineBottom;
    this.guideLineEnd = guideLineEnd;
    this.guideLineLogoEnd = guideLineLogoEnd;
    this.guideLineLogoStart = guideLineLogoStart;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.layoutHeader = layoutHeader;
    this.settingsComposeView = settingsComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view by hand. The parent is still used
    // to resolve layout params, and when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_remote_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteConfigBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error can name exactly which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.applyChanges;
      TextView applyChanges = ViewBindings.findChildViewById(rootView, id);
      if (applyChanges == null) {
        break missingId;
      }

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

      // The root is the content container itself, so no child lookup is needed and this step
      // cannot fail.
      ConstraintLayout content = (ConstraintLayout) rootView;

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

      id = R.id.guideLineLogoEnd;
      Guideline guideLineLogoEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLogoEnd == null) {
        break missingId;
      }

      id = R.id.guideLineLogoStart;
      Guideline guideLineLogoStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLogoStart == null) {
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

      id = R.id.settingsComposeView;
      ComposeView settingsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (settingsComposeView == null) {
        break missingId;
      }

      // Both the root and content come from the same rootView cast.
      return new DialogRemoteConfigBinding((ConstraintLayout) rootView, applyChanges, blurLayout,
          buttonCloseDialog, content, guideLineBottom, guideLineEnd, guideLineLogoEnd,
          guideLineLogoStart, guideLineStart, guideLineTop, layoutHeader, settingsComposeView);
    }
    // The resource name includes the package, type and entry name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so every public field is non-null
    // whenever bind succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
