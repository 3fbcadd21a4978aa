/*
 * Binds the native_ad_item_gallery layout, whose root is a NativeAdView from the Google Mobile Ads
 * SDK. It exposes a Button, a MediaView, two TextViews, a ConstraintLayout and a RelativeLayout.
 * bind resolves those six children by ID and also stores the root as adContainer, so getRoot and
 * adContainer return the same object. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first absent view.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdItemGalleryBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than a general layout, so getRoot hands callers the ad view
   * without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final NativeAdView adContainer;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView adsText;

  @NonNull
  public final ConstraintLayout nativeAdTopLayout;

  @NonNull
  public final RelativeLayout nativeMustIncludeContainer;

  private NativeAdItemGalleryBinding(@NonNull NativeAdView rootView,
      @NonNull Button adCallToAction, @NonNull NativeAdView adContainer,
      @NonNull MediaView adMedia, @NonNull TextView adTitle, @NonNull TextView adsText,
      @NonNull ConstraintLayout nativeAdTopLayout,
      @NonNull RelativeLayout nativeMustIncludeContainer) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adContainer = adContainer;
    this.adMedia = adMedia;
    this.adTitle = adTitle;
    this.adsText = adsText;
    this.nativeAdTopLayout = nativeAdTopLayout;
    this.nativeMustIncludeContainer = nativeMustIncludeContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the NativeAdView root is returned for bind; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check. This cast runs
      // after the first lookup and throws ClassCastException if the root is not a NativeAdView.
      NativeAdView adContainer = (NativeAdView) rootView;

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.adsText;
      TextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      id = R.id.nativeAdTopLayout;
      ConstraintLayout nativeAdTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTopLayout == null) {
        break missingId;
      }

      id = R.id.nativeMustIncludeContainer;
      RelativeLayout nativeMustIncludeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeMustIncludeContainer == null) {
        break missingId;
      }

      // Every child here has passed its null check, and adContainer is the same object as the
      // first argument.
      return new NativeAdItemGalleryBinding((NativeAdView) rootView, adCallToAction, adContainer,
          adMedia, adTitle, adsText, nativeAdTopLayout, nativeMustIncludeContainer);
    }
    // Reached only by a break. Because ad_call_to_action is looked up before the root cast, a
    // layout lacking that button reports the missing ID even if the root type is also wrong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
