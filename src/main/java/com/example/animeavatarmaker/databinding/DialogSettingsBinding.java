/*
 * Holds direct references to the views of the settings dialog layout, found once so callers need
 * no repeated lookups. Both inflate overloads inflate R.layout.dialog_settings and pass the root
 * to bind. bind looks up each required child by id in a fixed order and builds the instance only
 * when every one is found. The included background layout is wrapped in its own
 * ViewDialogBgBinding, and the root ConstraintLayout serves as both getRoot() and the content
 * field. A missing view stops the lookup at the first absent id and raises a NullPointerException
 * naming that id's resource.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;

import io.alterac.blurkit.BlurLayout;

/**
 * Every field is final and set only by the private constructor, so instances come only from
 * inflate or bind and never change afterwards.
 */
public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDialogBgBinding blurBG;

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
  public final ImageView logo;

  @NonNull
  public final ComposeView settingsComposeView;

  private DialogSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewDialogBgBinding blurBG,
      @NonNull BlurLayout blurLayout, @NonNull ImageView buttonCloseDialog,
      @NonNull ConstraintLayout content, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineLogoEnd,
      @NonNull Guideline guideLineLogoStart, @NonNull Guideline guideLineStart,
      @NonNull Guideline guideLineTop, @NonNull ConstraintLayout layoutHeader,
      @NonNull ImageView logo, @NonNull ComposeView settingsComposeView) {
    this.rootView = rootView;
    this.blurBG = blurBG;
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
    this.logo = logo;
    this.settingsComposeView = settingsComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // inflated layout's own root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below reports.
    int id;
    missingId: {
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

      // The content field is the root itself, taken by cast rather than by lookup, so content and
      // getRoot() return the same view; the cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.settingsComposeView;
      ComposeView settingsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (settingsComposeView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new DialogSettingsBinding((ConstraintLayout) rootView, binding_blurBG, blurLayout,
          buttonCloseDialog, content, guideLineBottom, guideLineEnd, guideLineLogoEnd,
          guideLineLogoStart, guideLineStart, guideLineTop, layoutHeader, logo,
          settingsComposeView);
    }
    // Example: if logo is absent, every earlier lookup passed, id holds R.id.logo, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
