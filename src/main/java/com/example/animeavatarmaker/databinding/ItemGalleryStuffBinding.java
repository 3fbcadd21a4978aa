/*
 * Binds the item_gallery_stuff layout, giving typed access to its ConstraintLayout root and nine
 * children: four Guideline views, four ImageViews and one HandColoredItemView. The inflate
 * overloads create the layout and hand its root to bind. bind can also wrap a view that was
 * inflated elsewhere. All fields are final and set once in the private constructor, so an instance
 * always holds exactly the views found at bind time.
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

public final class ItemGalleryStuffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineCheckBottom;

  @NonNull
  public final Guideline guideLineCheckTop;

  @NonNull
  public final Guideline guideLineDiamondBottom;

  @NonNull
  public final Guideline guideLineDiamondTop;

  @NonNull
  public final ImageView isItemChecked;

  @NonNull
  public final ImageView isItemLocked;

  @NonNull
  public final ImageView itemPreview;

  @NonNull
  public final ImageView itemSelectedIndicator;

  @NonNull
  public final HandColoredItemView itemSkinPreview;

  /**
   * Private, so instances come only from bind, which passes a child argument only after its null
   * check has passed.
   */
  private ItemGalleryStuffBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineCheckBottom, @NonNull Guideline guideLineCheckTop,
      @NonNull Guideline guideLineDiamondBottom, @NonNull Guideline guideLineDiamondTop,
      @NonNull ImageView isItemChecked, @NonNull ImageView isItemLocked,
      @NonNull ImageView itemPreview, @NonNull ImageView itemSelectedIndicator,
      @NonNull HandColoredItemView itemSkinPreview) {
    this.rootView = rootView;
    this.guideLineCheckBottom = guideLineCheckBottom;
    this.guideLineCheckTop = guideLineCheckTop;
    this.guideLineDiamondBottom = guideLineDiamondBottom;
    this.guideLineDiamondTop = guideLineDiamondTop;
    this.isItemChecked = isItemChecked;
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
  public static ItemGalleryStuffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so LayoutInflater ignores the root's layout_
    // attributes and the caller must add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_gallery_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryStuffBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, a layout missing
    // both itemPreview and itemSkinPreview reports only itemPreview.
    missingId: {
      id = R.id.guideLineCheckBottom;
      Guideline guideLineCheckBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCheckBottom == null) {
        break missingId;
      }

      id = R.id.guideLineCheckTop;
      Guideline guideLineCheckTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCheckTop == null) {
        break missingId;
      }

      id = R.id.guideLineDiamondBottom;
      Guideline guideLineDiamondBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineDiamondBottom == null) {
        break missingId;
      }

      id = R.id.guideLineDiamondTop;
      Guideline guideLineDiamondTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineDiamondTop == null) {
        break missingId;
      }

      id = R.id.isItemChecked;
      ImageView isItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (isItemChecked == null) {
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
      // findChildViewById casts to the declared type on assignment, so an ID bound to a view of
      // another class throws ClassCastException rather than giving null.
      HandColoredItemView itemSkinPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemSkinPreview == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGalleryStuffBinding((ConstraintLayout) rootView, guideLineCheckBottom,
          guideLineCheckTop, guideLineDiamondBottom, guideLineDiamondTop, isItemChecked, isItemLocked,
          itemPreview, itemSelectedIndicator, itemSkinPreview);
    }
    // Reached only through a break, so id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
