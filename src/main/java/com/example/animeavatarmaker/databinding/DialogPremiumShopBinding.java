/*
 * Gives typed access to the views of the dialog_premium_shop layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by ID, wraps
 * the included blurBG subtree in its own ViewDialogBgBinding, and passes everything to the private
 * constructor. An instance is made only after every lookup succeeds, so each public field refers
 * to a view of that one tree, and getRoot returns the ConstraintLayout at its top.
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
import com.example.animeavatarmaker.ui.buttons.RectangleButton;

import io.alterac.blurkit.BlurLayout;

/**
 * Holds references only and keeps no listeners or other state, so callers attach behaviour to the
 * exposed views themselves.
 */
public final class DialogPremiumShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView autoInfinityScrollRV;

  @NonNull
  public final ViewDialogBgBinding blurBG;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final RectangleButton buttonContinueRectangle;

  @NonNull
  public final ConstraintLayout buttonContinueShop;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineDescBottom;

  @NonNull
  public final Guideline guideLineDescTop;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ConstraintLayout holderDialogDesc;

  @NonNull
  public final ConstraintLayout holderItemPreview;

  @NonNull
  public final TextView inAppDescPremiumItems;

  @NonNull
  public final TextView inAppDescRemoveAds;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ImageView removeAdsIcon;

  @NonNull
  public final ImageView removeAdsIconLock;

  @NonNull
  public final TextView textOnly;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores them.
   */
  private DialogPremiumShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView autoInfinityScrollRV, @NonNull ViewDialogBgBinding blurBG,
      @NonNull BlurLayout blurLayout, @NonNull ImageView buttonCloseDialog,
      @NonNull RectangleButton buttonContinueRectangle,
      @NonNull ConstraintLayout buttonContinueShop, @NonNull ConstraintLayout content,
      @NonNull TextView dialogTitle, @NonNull ImageView diamondIcon,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineDescBottom,
      @NonNull Guideline guideLineDescTop, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull Guideline guideLineTop,
      @NonNull ConstraintLayout holderDialogDesc,
      @NonNull ConstraintLayout holderItemPreview, @NonNull TextView inAppDescPremiumItems,
      @NonNull TextView inAppDescRemoveAds, @NonNull ConstraintLayout layoutHeader,
      @NonNull ImageView removeAdsIcon, @NonNull ImageView removeAdsIconLock,
      @NonNull TextView textOnly) {
    this.rootView = rootView;
    this.autoInfinityScrollRV = autoInfinityScrollRV;
    this.blurBG = blurBG;
    this.blurLayout = blurLayout;
    this.buttonCloseDialog = buttonCloseDialog;
    this.buttonContinueRectangle = buttonContinueRectangle;
    this.buttonContinueShop = buttonContinueShop;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.diamondIcon = diamondIcon;
    this.guideLineBottom = guideLineBottom;
    this.guideLineDescBottom = guideLineDescBottom;
    this.guideLineDescTop = guideLineDescTop;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.holderDialogDesc = holderDialogDesc;
    this.holderItemPreview = holderItemPreview;
    this.inAppDescPremiumItems = inAppDescPremiumItems;
    this.inAppDescRemoveAds = inAppDescRemoveAds;
    this.layoutHeader = layoutHeader;
    this.removeAdsIcon = removeAdsIcon;
    this.removeAdsIconLock = removeAdsIconLock;
    this.textOnly = textOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied by hand below. The parent then only
    // supplies layout params during inflation, and the returned view is always the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_premium_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumShopBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    // Lookups run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.autoInfinityScrollRV;
      // The lookup searches the descendants of rootView and returns its result as the declared
      // type. A view of another class under this ID therefore fails with ClassCastException at the
      // assignment rather than with the missing-view error.
      RecyclerView autoInfinityScrollRV = ViewBindings.findChildViewById(rootView, id);
      if (autoInfinityScrollRV == null) {
        break missingId;
      }

      id = R.id.blurBG;
      View blurBG = ViewBindings.findChildViewById(rootView, id);
      if (blurBG == null) {
        break missingId;
      }
      // The included subtree is bound as soon as it is found, before the remaining lookups run;
      // any checks on its own children happen inside ViewDialogBgBinding.bind.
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

      id = R.id.buttonContinueRectangle;
      RectangleButton buttonContinueRectangle = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueRectangle == null) {
        break missingId;
      }

      id = R.id.buttonContinueShop;
      ConstraintLayout buttonContinueShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueShop == null) {
        break missingId;
      }

      // content is the root itself, which a search of descendants would not return, so it is taken
      // by a cast and needs no ID check.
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

      id = R.id.guideLineDescBottom;
      Guideline guideLineDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineDescBottom == null) {
        break missingId;
      }

      id = R.id.guideLineDescTop;
      Guideline guideLineDescTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineDescTop == null) {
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

      id = R.id.holderDialogDesc;
      ConstraintLayout holderDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (holderDialogDesc == null) {
        break missingId;
      }

      id = R.id.holderItemPreview;
      ConstraintLayout holderItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (holderItemPreview == null) {
        break missingId;
      }

      id = R.id.inAppDescPremiumItems;
      TextView inAppDescPremiumItems = ViewBindings.findChildViewById(rootView, id);
      if (inAppDescPremiumItems == null) {
        break missingId;
      }

      id = R.id.inAppDescRemoveAds;
      TextView inAppDescRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (inAppDescRemoveAds == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.removeAdsIcon;
      ImageView removeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsIcon == null) {
        break missingId;
      }

      id = R.id.removeAdsIconLock;
      ImageView removeAdsIconLock = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsIconLock == null) {
        break missingId;
      }

      id = R.id.textOnly;
      TextView textOnly = ViewBindings.findChildViewById(rootView, id);
      if (textOnly == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the @NonNull fields hold for every
      // instance; the same root object is passed both as rootView and as content.
      return new DialogPremiumShopBinding((ConstraintLayout) rootView, autoInfinityScrollRV,
          blurBGBinding, blurLayout, buttonCloseDialog, buttonContinueRectangle,
          buttonContinueShop, content, dialogTitle, diamondIcon, guideLineBottom,
          guideLineDescBottom, guideLineDescTop, guideLineEnd, guideLineStart, guideLineTop,
          holderDialogDesc, holderItemPreview, inAppDescPremiumItems, inAppDescRemoveAds,
          layoutHeader, removeAdsIcon, removeAdsIconLock, textOnly);
    }
    // Turns the int ID into its full resource name for the message. If dialogTitle were missing,
    // id would still hold R.id.dialogTitle, and the message would end with a name of the form
    // package:id/dialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required ID therefore fails at bind time with NullPointerException
    // instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
