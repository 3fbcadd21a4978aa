/*
 * Holds typed references to the views of the random-avatar dialog layout and its one bindable
 * variable, the random-avatar view model. It also provides the static entry points that inflate or
 * bind that layout. A concrete subclass fills every final field through the protected constructor
 * and implements setRandomViewModel. Callers get an instance only through inflate or bind, which
 * go through ViewDataBinding with R.layout.dialog_random_avatar so the library picks the
 * implementation for that layout. The overloads without a binding component forward to the ones
 * that take one, passing DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.R;
import com.example.animeavatarmaker.ui.buttons.RectangleButton;
import com.example.animeavatarmaker.ui.buttons.SquareButton;
import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class DialogRandomAvatarBinding extends ViewDataBinding {
  /**
   * Binding object for the included background layout, built from that layout's root view rather
   * than a plain view reference, so its own children are reached through it.
   */
  @NonNull
  public final ViewDialogBgBinding blurBG;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final RectangleButton buttonRandomRewardRectangle;

  @NonNull
  public final SquareButton buttonRandomRewardSquare;

  /**
   * The dialog offers three option groups: wait, reward video and unlimited. Each group has a
   * ConstraintLayout container plus a RectangleButton and a SquareButton inside it, and these
   * fields follow that pattern.
   */
  @NonNull
  public final ConstraintLayout buttonRandomRewardVideo;

  @NonNull
  public final ConstraintLayout buttonRandomUnlimited;

  @NonNull
  public final RectangleButton buttonRandomUnlimitedRectangle;

  @NonNull
  public final SquareButton buttonRandomUnlimitedSquare;

  @NonNull
  public final ConstraintLayout buttonRandomWait;

  @NonNull
  public final RectangleButton buttonRandomWaitRectangle;

  @NonNull
  public final SquareButton buttonRandomWaitSquare;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Guidelines carry no content; they are fixed anchor lines the layout constrains other views
   * against, exposed so code can read or move them.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineRandomRewardBadgeBottom;

  @NonNull
  public final Guideline guideLineRandomRewardBottom;

  @NonNull
  public final Guideline guideLineRandomRewardStart;

  @NonNull
  public final Guideline guideLineRandomRewardTop;

  @NonNull
  public final Guideline guideLineRandomSquareRewardBottom;

  @NonNull
  public final Guideline guideLineRandomSquareRewardTop;

  @NonNull
  public final Guideline guideLineRandomSquareUnlimitedBottom;

  @NonNull
  public final Guideline guideLineRandomSquareUnlimitedTop;

  @NonNull
  public final Guideline guideLineRandomSquareWaitBottom;

  @NonNull
  public final Guideline guideLineRandomSquareWaitTop;

  @NonNull
  public final Guideline guideLineRandomUnlimitedBadgeBottom;

  @NonNull
  public final Guideline guideLineRandomUnlimitedBottom;

  @NonNull
  public final Guideline guideLineRandomUnlimitedStart;

  @NonNull
  public final Guideline guideLineRandomUnlimitedTop;

  @NonNull
  public final Guideline guideLineRandomWaitBadgeBottom;

  @NonNull
  public final Guideline guideLineRandomWaitBottom;

  @NonNull
  public final Guideline guideLineRandomWaitStart;

  @NonNull
  public final Guideline guideLineRandomWaitTop;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * This badge and textBadgeRewardWait are the only views whose text the binding sets from the
   * view model. textBadgeUnlimitedVideo is just a view reference.
   */
  @NonNull
  public final TextView textBadgeRewardVideo;

  @NonNull
  public final TextView textBadgeRewardWait;

  @NonNull
  public final TextView textBadgeUnlimitedVideo;

  /**
   * Last view model handed to setRandomViewModel, or null until one is set. Binding passes read it
   * to find the LiveData to observe.
   */
  @Bindable
  protected RandomAvatarViewModel mRandomViewModel;

  /**
   * _localFieldCount is how many observable slots the base class must track for this layout; the
   * implementation passes 2, one for each LiveData it observes.
   */
  protected DialogRandomAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDialogBgBinding blurBG, BlurLayout blurLayout, ImageView buttonCloseDialog,
      RectangleButton buttonRandomRewardRectangle, SquareButton buttonRandomRewardSquare,
      ConstraintLayout buttonRandomRewardVideo, ConstraintLayout buttonRandomUnlimited,
      RectangleButton buttonRandomUnlimitedRectangle, SquareButton buttonRandomUnlimitedSquare,
      ConstraintLayout buttonRandomWait, RectangleButton buttonRandomWaitRectangle,
      SquareButton buttonRandomWaitSquare, ConstraintLayout content, TextView dialogTitle,
      Guideline guideLineBottom, Guideline guideLineEnd,
      Guideline guideLineRandomRewardBadgeBottom, Guideline guideLineRandomRewardBottom,
      Guideline guideLineRandomRewardStart, Guideline guideLineRandomRewardTop,
      Guideline guideLineRandomSquareRewardBottom, Guideline guideLineRandomSquareRewardTop,
      Guideline guideLineRandomSquareUnlimitedBottom, Guideline guideLineRandomSquareUnlimitedTop,
      Guideline guideLineRandomSquareWaitBottom, Guideline guideLineRandomSquareWaitTop,
      Guideline guideLineRandomUnlimitedBadgeBottom, Guideline guideLineRandomUnlimitedBottom,
      Guideline guideLineRandomUnlimitedStart, Guideline guideLineRandomUnlimitedTop,
      Guideline guideLineRandomWaitBadgeBottom, Guideline guideLineRandomWaitBottom,
      Guideline guideLineRandomWaitStart, Guideline guideLineRandomWaitTop,
      Guideline guideLineStart, Guideline guideLineTop, ConstraintLayout layoutHeader,
      TextView textBadgeRewardVideo, TextView textBadgeRewardWait,
      TextView textBadgeUnlimitedVideo) {
    // The base class must be set up before the view fields are assigned, because it keeps the root
    // and the observer slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBG = blurBG;
    this.blurLayout = blurLayout;
    this.buttonCloseDialog = buttonCloseDialog;
    this.buttonRandomRewardRectangle = buttonRandomRewardRectangle;
    this.buttonRandomRewardSquare = buttonRandomRewardSquare;
    this.buttonRandomRewardVideo = buttonRandomRewardVideo;
    this.buttonRandomUnlimited = buttonRandomUnlimited;
    this.buttonRandomUnlimitedRectangle = buttonRandomUnlimitedRectangle;
    this.buttonRandomUnlimitedSquare = buttonRandomUnlimitedSquare;
    this.buttonRandomWait = buttonRandomWait;
    this.buttonRandomWaitRectangle = buttonRandomWaitRectangle;
    this.buttonRandomWaitSquare = buttonRandomWaitSquare;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.guideLineBottom = guideLineBottom;
    this.guideLineEnd = guideLineEnd;
    this.guideLineRandomRewardBadgeBottom = guideLineRandomRewardBadgeBottom;
    this.guideLineRandomRewardBottom = guideLineRandomRewardBottom;
    this.guideLineRandomRewardStart = guideLineRandomRewardStart;
    this.guideLineRandomRewardTop = guideLineRandomRewardTop;
    this.guideLineRandomSquareRewardBottom = guideLineRandomSquareRewardBottom;
    this.guideLineRandomSquareRewardTop = guideLineRandomSquareRewardTop;
    this.guideLineRandomSquareUnlimitedBottom = guideLineRandomSquareUnlimitedBottom;
    this.guideLineRandomSquareUnlimitedTop = guideLineRandomSquareUnlimitedTop;
    this.guideLineRandomSquareWaitBottom = guideLineRandomSquareWaitBottom;
    this.guideLineRandomSquareWaitTop = guideLineRandomSquareWaitTop;
    this.guideLineRandomUnlimitedBadgeBottom = guideLineRandomUnlimitedBadgeBottom;
    this.guideLineRandomUnlimitedBottom = guideLineRandomUnlimitedBottom;
    this.guideLineRandomUnlimitedStart = guideLineRandomUnlimitedStart;
    this.guideLineRandomUnlimitedTop = guideLineRandomUnlimitedTop;
    this.guideLineRandomWaitBadgeBottom = guideLineRandomWaitBadgeBottom;
    this.guideLineRandomWaitBottom = guideLineRandomWaitBottom;
    this.guideLineRandomWaitStart = guideLineRandomWaitStart;
    this.guideLineRandomWaitTop = guideLineRandomWaitTop;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.layoutHeader = layoutHeader;
    this.textBadgeRewardVideo = textBadgeRewardVideo;
    this.textBadgeRewardWait = textBadgeRewardWait;
    this.textBadgeUnlimitedVideo = textBadgeUnlimitedVideo;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the badge texts
   * refresh on the next binding pass rather than at once.
   */
  public abstract void setRandomViewModel(@Nullable RandomAvatarViewModel randomViewModel);

  @Nullable
  public RandomAvatarViewModel getRandomViewModel() {
    return mRandomViewModel;
  }

  @NonNull
  public static DialogRandomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRandomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false means the root's layout params from XML are not resolved
    // against any container here.
    return ViewDataBinding.<DialogRandomAvatarBinding>inflateInternal(inflater, R.layout.dialog_random_avatar, null, false, bindingComponent);
  }

  @NonNull
  public static DialogRandomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRandomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding implementation to build for the inflated view.
    return ViewDataBinding.<DialogRandomAvatarBinding>inflateInternal(inflater, R.layout.dialog_random_avatar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRandomAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRandomAvatarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The generic bind returns the base ViewDataBinding type, so the result is cast to this
    // layout's binding class.
    return (DialogRandomAvatarBinding)bind(bindingComponent, view, R.layout.dialog_random_avatar);
  }
}
