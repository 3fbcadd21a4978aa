/*
 * Gives typed access to the two child views of the item_auto_inifity_scroll layout, an image
 * preview and a HandColoredItemView, through the view binding library. inflate inflates without
 * attaching, adds the root to parent only if asked, and passes it to bind. bind looks up each
 * child by id and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;
import com.example.helpers.customViews.HandColoredItemView;

/**
 * View binding for the layout {@code R.layout.item_auto_inifity_scroll}.
 */
public final class ItemAutoInifityScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoScrollImagePreview;

  @NonNull
  public final HandColoredItemView itemSkinPreview;

  private ItemAutoInifityScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoScrollImagePreview, @NonNull HandColoredItemView itemSkinPreview) {
    this.rootView = rootView;
    this.autoScrollImagePreview = autoScrollImagePreview;
    this.itemSkinPreview = itemSkinPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoInifityScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoInifityScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so false is passed here while parent still shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.item_auto_inifity_scroll, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoInifityScrollBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; success returns
    // from inside it.
    missingId: {
      id = R.id.autoScrollImagePreview;
      ImageView autoScrollImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollImagePreview == null) {
        break missingId;
      }

      id = R.id.itemSkinPreview;
      HandColoredItemView itemSkinPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemSkinPreview == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemAutoInifityScrollBinding((ConstraintLayout) rootView, autoScrollImagePreview,
          itemSkinPreview);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
