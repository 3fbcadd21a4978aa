/*
 * Holds typed references to the views of the fragment_home layout, which declares no binding
 * variables: there is no model field or setter. Each static factory method ends in
 * ViewDataBinding's inflateInternal or bind with layout id R.layout.fragment_home, using the
 * default binding component when none is given. The result is the subclass instance, which fills
 * the final fields through the protected constructor. Callers then reach the settings, editor and
 * premium buttons, the avatar gallery holder with its four guidelines, and the lastAvatar and logo
 * images directly from these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.R;
import com.example.animeavatarmaker.ui.buttons.RectangleButton;
import com.example.animeavatarmaker.ui.buttons.SquareButton;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatarGalleryHolder;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Guideline bottomAvatarsGuideline;

  @NonNull
  public final ConstraintLayout buttonOpenEditor;

  @NonNull
  public final SquareButton buttonOpenEditorSquare;

  @NonNull
  public final TextView buttonOpenEditorText;

  @NonNull
  public final RectangleButton buttonOpenPremium;

  @NonNull
  public final SquareButton buttonSettings;

  @NonNull
  public final ConstraintLayout contentHome;

  @NonNull
  public final Guideline endAvatarsGuideline;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView lastAvatar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Guideline startAvatarsGuideline;

  @NonNull
  public final Guideline topAvatarsGuideline;

  /**
   * Every view is supplied by the subclass, which passes a _localFieldCount of 0 because nothing
   * is observed.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout avatarGalleryHolder, ImageView bgImage, Guideline bottomAvatarsGuideline,
      ConstraintLayout buttonOpenEditor, SquareButton buttonOpenEditorSquare,
      TextView buttonOpenEditorText, RectangleButton buttonOpenPremium,
      SquareButton buttonSettings, ConstraintLayout contentHome, Guideline endAvatarsGuideline,
      Guideline guideLineEnd, Guideline guideLineStart, ImageView lastAvatar, ImageView logo,
      Guideline startAvatarsGuideline, Guideline topAvatarsGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGalleryHolder = avatarGalleryHolder;
    this.bgImage = bgImage;
    this.bottomAvatarsGuideline = bottomAvatarsGuideline;
    this.buttonOpenEditor = buttonOpenEditor;
    this.buttonOpenEditorSquare = buttonOpenEditorSquare;
    this.buttonOpenEditorText = buttonOpenEditorText;
    this.buttonOpenPremium = buttonOpenPremium;
    this.buttonSettings = buttonSettings;
    this.contentHome = contentHome;
    this.endAvatarsGuideline = endAvatarsGuideline;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.lastAvatar = lastAvatar;
    this.logo = logo;
    this.startAvatarsGuideline = startAvatarsGuideline;
    this.topAvatarsGuideline = topAvatarsGuideline;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
