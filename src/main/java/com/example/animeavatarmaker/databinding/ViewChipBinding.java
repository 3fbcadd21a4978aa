/*
 * Binds the view_chip layout: a ConstraintLayout root with three ImageViews, a TextView and two
 * Guidelines. bind looks up the six children in a fixed order, bgImage first and
 * guideLineChipStart last. It returns a binding only when every one is found, or throws a
 * NullPointerException carrying the resource name of the first missing ID. The inflate overloads
 * create the layout and route its root through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;

public final class ViewChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView chipClose;

  @NonNull
  public final ImageView chipIcon;

  @NonNull
  public final TextView chipText;

  @NonNull
  public final Guideline guideLineChipEnd;

  @NonNull
  public final Guideline guideLineChipStart;

  private ViewChipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView chipClose, @NonNull ImageView chipIcon, @NonNull TextView chipText,
      @NonNull Guideline guideLineChipEnd, @NonNull Guideline guideLineChipStart) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.chipClose = chipClose;
    this.chipIcon = chipIcon;
    this.chipText = chipText;
    this.guideLineChipEnd = guideLineChipEnd;
    this.guideLineChipStart = guideLineChipStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the result must be added to a
    // container by the caller to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; attaching afterwards
    // by hand requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every null check one shared exit: a break skips the constructor and
    // falls through to the error path with id set.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.chipClose;
      ImageView chipClose = ViewBindings.findChildViewById(rootView, id);
      if (chipClose == null) {
        break missingId;
      }

      id = R.id.chipIcon;
      ImageView chipIcon = ViewBindings.findChildViewById(rootView, id);
      if (chipIcon == null) {
        break missingId;
      }

      id = R.id.chipText;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      id = R.id.guideLineChipEnd;
      // The end guideline is looked up before the start one, so a layout lacking both reports
      // guideLineChipEnd.
      Guideline guideLineChipEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineChipEnd == null) {
        break missingId;
      }

      id = R.id.guideLineChipStart;
      Guideline guideLineChipStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineChipStart == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ViewChipBinding((ConstraintLayout) rootView, bgImage, chipClose, chipIcon, chipText,
          guideLineChipEnd, guideLineChipStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
