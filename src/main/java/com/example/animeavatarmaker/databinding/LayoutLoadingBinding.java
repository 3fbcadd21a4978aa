/*
 * Wraps the layout_loading layout: a ConstraintLayout root containing two ImageViews, a
 * ProgressBar and a nested ConstraintLayout. bind looks up these four children by ID. It either
 * returns a binding holding them or throws a NullPointerException naming the first one missing.
 * Both inflate overloads end in bind.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout progressHolder;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView logo,
      @NonNull ConstraintLayout progressHolder) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.loadingProgress = loadingProgress;
    this.logo = logo;
    this.progressHolder = progressHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root is not shown until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, addView throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run bgImage, loadingProgress, logo, progressHolder. For a layout lacking logo
    // and progressHolder, id is left at R.id.logo when the break happens.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      ConstraintLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      // progressHolder, though also a ConstraintLayout, is a separate child found by ID.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, bgImage, loadingProgress, logo,
          progressHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from the line above, so it identifies the view even
    // though IDs are plain integers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
