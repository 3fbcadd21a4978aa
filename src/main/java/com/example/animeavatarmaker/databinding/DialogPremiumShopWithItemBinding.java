/*
 * Gives typed access to the views of the dialog_premium_shop_with_item layout. It follows the same
 * pattern as the plain shop dialog's binding, but has no RecyclerView and adds an ImageView
 * itemPreview and a HandColoredItemView itemSkinPreview. inflate builds the tree and calls bind.
 * bind checks each required ID in turn, binds the included blurBG subtree separately, and only
 * then calls the private constructor, so a finished instance never holds a missing view.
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
import com.example.animeavatarmaker.ui.buttons.RectangleButton;
import com.example.helpers.customViews.HandColoredItemView;

import io.alterac.blurkit.BlurLayout;

public final class DialogPremiumShopWithItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDialogBgBinding blurBG;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final RectangleButton buttonUnlockWithRewardVideo;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final Guideline guideLineTopHalfMiddle;

  @NonNull
  public final ImageView itemPreview;

  @NonNull
  public final HandColoredItemView itemSkinPreview;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout topHalfHolder;

  /**
   * Only bind calls this, after confirming that every argument was found.
   */
  private DialogPremiumShopWithItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDialogBgBinding blurBG, @NonNull BlurLayout blurLayout,
      @NonNull ImageView buttonCloseDialog, @NonNull RectangleButton buttonUnlockWithRewardVideo,
      @NonNull ConstraintLayout content, @NonNull TextView dialogTitle,
      @NonNull ImageView diamondIcon, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull Guideline guideLineTop, @NonNull Guideline guideLineTopHalfMiddle,
      @NonNull ImageView itemPreview, @NonNull HandColoredItemView itemSkinPreview,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout topHalfHolder) {
    this.rootView = rootView;
    this.blurBG = blurBG;
    this.blurLayout = blurLayout;
    this.buttonCloseDialog = buttonCloseDialog;
    this.buttonUnlockWithRewardVideo = buttonUnlockWithRewardVideo;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.diamondIcon = diamondIcon;
    this.guideLineBottom = guideLineBottom;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.guideLineTopHalfMiddle = guideLineTopHalfMiddle;
    this.itemPreview = itemPreview;
    this.itemSkinPreview = itemSkinPreview;
    this.layoutHeader = layoutHeader;
    this.topHalfHolder = topHalfHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumShopWithItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumShopWithItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; the parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_premium_shop_with_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumShopWithItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Because id is set before each lookup, a break leaves it naming the first view in this order
    // that was not found.
    missingId: {
      id = R.id.blurBG;
      View blurBG = ViewBindings.findChildViewById(rootView, id);
      if (blurBG == null) {
        break missingId;
      }
      // The included subtree is bound straight away, so its own checks run before the lookups that
      // follow.
      ViewDialogBgBinding blurBGBinding = ViewDialogBgBinding.bind(blurBG);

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

      id = R.id.buttonUnlockWithRewardVideo;
      RectangleButton buttonUnlockWithRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlockWithRewardVideo == null) {
        break missingId;
      }

      // The root cannot be found by a search of its own descendants, so it is cast instead of
      // looked up.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.diamondIcon;
      ImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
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

      id = R.id.guideLineTopHalfMiddle;
      Guideline guideLineTopHalfMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTopHalfMiddle == null) {
        break missingId;
      }

      id = R.id.itemPreview;
      ImageView itemPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemPreview == null) {
        break missingId;
      }

      id = R.id.itemSkinPreview;
      HandColoredItemView itemSkinPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemSkinPreview == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.topHalfHolder;
      ConstraintLayout topHalfHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHalfHolder == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, with the root passed twice, as rootView and as
      // content.
      return new DialogPremiumShopWithItemBinding((ConstraintLayout) rootView, blurBGBinding,
          blurLayout, buttonCloseDialog, buttonUnlockWithRewardVideo, content, dialogTitle,
          diamondIcon, guideLineBottom, guideLineEnd, guideLineStart, guideLineTop,
          guideLineTopHalfMiddle, itemPreview, itemSkinPreview, layoutHeader, topHalfHolder);
    }
    // getResourceName gives the full name of the failing ID, for example a string of the form
    // package:id/topHalfHolder when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported here rather than left as a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
