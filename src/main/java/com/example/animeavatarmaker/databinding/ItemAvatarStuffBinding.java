/*
 * Gives typed access to six child views of the item_avatar_stuff layout: two guidelines, the lock
 * and selection images, the item preview and a HandColoredItemView. inflate inflates detached,
 * adds the root to the parent only on request, then hands it to bind. bind looks up each id in a
 * fixed order and throws on the first one not found, so a layout missing several views reports
 * only the earliest in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;
import com.example.helpers.customViews.HandColoredItemView;

/**
 * View binding for the layout {@code R.layout.item_avatar_stuff}.
 */
public final class ItemAvatarStuffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineDiamondBottom;

  @NonNull
  public final Guideline guideLineDiamondTop;

  @NonNull
  public final ImageView isItemLocked;

  @NonNull
  public final ImageView itemPreview;

  @NonNull
  public final ImageView itemSelectedIndicator;

  @NonNull
  public final HandColoredItemView itemSkinPreview;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemAvatarStuffBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineDiamondBottom, @NonNull Guideline guideLineDiamondTop,
      @NonNull ImageView isItemLocked, @NonNull ImageView itemPreview,
      @NonNull ImageView itemSelectedIndicator, @NonNull HandColoredItemView itemSkinPreview) {
    this.rootView = rootView;
    this.guideLineDiamondBottom = guideLineDiamondBottom;
    this.guideLineDiamondTop = guideLineDiamondTop;
    this.isItemLocked = isItemLocked;
    this.itemPreview = itemPreview;
    this.itemSelectedIndicator = itemSelectedIndicator;
    this.itemSkinPreview = itemSkinPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarStuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_avatar_stuff, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarStuffBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // Each lookup sets id first, so a break leaves id on the view that failed.
    missingId: {
      id = R.id.guideLineDiamondBottom;
      // findChildViewById searches the children of rootView for this id and returns null when none
      // matches.
      Guideline guideLineDiamondBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineDiamondBottom == null) {
        break missingId;
      }

      id = R.id.guideLineDiamondTop;
      Guideline guideLineDiamondTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineDiamondTop == null) {
        break missingId;
      }

      id = R.id.isItemLocked;
      ImageView isItemLocked = ViewBindings.findChildViewById(rootView, id);
      if (isItemLocked == null) {
        break missingId;
      }

      id = R.id.itemPreview;
      ImageView itemPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemPreview == null) {
        break missingId;
      }

      id = R.id.itemSelectedIndicator;
      ImageView itemSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.itemSkinPreview;
      HandColoredItemView itemSkinPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemSkinPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAvatarStuffBinding((ConstraintLayout) rootView, guideLineDiamondBottom,
          guideLineDiamondTop, isItemLocked, itemPreview, itemSelectedIndicator, itemSkinPreview);
    }
    // Example: if itemPreview is missing, id stays R.id.itemPreview, the two later lookups are
    // skipped and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
