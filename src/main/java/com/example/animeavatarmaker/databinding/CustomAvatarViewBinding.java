/*
 * Binds the custom_avatar_view layout to twenty required child views under a ConstraintLayout
 * root. The background, ears, hair, outfit, accessories, wings, mouth, eyebrows and emotion views
 * are ImageViews. An eye holder is bound alongside separate eye, lashes, sparkle and white images.
 * The body and head use the BodyColoredItemView and HeadColoredItemView types rather than plain
 * ImageView. inflate builds the tree and calls bind, which resolves every child by id and wraps
 * them, so callers can reach any layer directly without further lookups.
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
import com.example.helpers.customViews.BodyColoredItemView;
import com.example.helpers.customViews.HeadColoredItemView;

public final class CustomAvatarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarAccessoriesImage;

  @NonNull
  public final ImageView avatarBgImage;

  /**
   * This field is typed as BodyColoredItemView, so bind's generic lookup must find a view of that
   * class under this id, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final BodyColoredItemView avatarBodyImage;

  @NonNull
  public final ImageView avatarEarsImage;

  @NonNull
  public final ImageView avatarEmotionImage;

  @NonNull
  public final ImageView avatarEyebrowsImage;

  @NonNull
  public final ConstraintLayout avatarFrameContentHolder;

  @NonNull
  public final ImageView avatarHairAccImage;

  @NonNull
  public final ImageView avatarHairBackImage;

  @NonNull
  public final ImageView avatarHairFrontImage;

  /**
   * Like the body field, this holds the custom head view class rather than a plain ImageView.
   */
  @NonNull
  public final HeadColoredItemView avatarHeadImage;

  @NonNull
  public final ImageView avatarMouthImage;

  @NonNull
  public final ImageView avatarOutfitImage;

  @NonNull
  public final ImageView avatarWingsBackOrFrontImage;

  @NonNull
  public final ImageView avatarWingsImage;

  @NonNull
  public final ConstraintLayout eyeHolder;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final ImageView eyeLashesImage;

  @NonNull
  public final ImageView eyeSparkleImage;

  @NonNull
  public final ImageView eyeWhiteImage;

  /**
   * The parameters follow the same order as the lookups in bind. Because many of them share the
   * ImageView type, swapping two arguments would still compile but would bind views to the wrong
   * fields.
   */
  private CustomAvatarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarAccessoriesImage, @NonNull ImageView avatarBgImage,
      @NonNull BodyColoredItemView avatarBodyImage, @NonNull ImageView avatarEarsImage,
      @NonNull ImageView avatarEmotionImage, @NonNull ImageView avatarEyebrowsImage,
      @NonNull ConstraintLayout avatarFrameContentHolder, @NonNull ImageView avatarHairAccImage,
      @NonNull ImageView avatarHairBackImage, @NonNull ImageView avatarHairFrontImage,
      @NonNull HeadColoredItemView avatarHeadImage, @NonNull ImageView avatarMouthImage,
      @NonNull ImageView avatarOutfitImage, @NonNull ImageView avatarWingsBackOrFrontImage,
      @NonNull ImageView avatarWingsImage, @NonNull ConstraintLayout eyeHolder,
      @NonNull ImageView eyeImage, @NonNull ImageView eyeLashesImage,
      @NonNull ImageView eyeSparkleImage, @NonNull ImageView eyeWhiteImage) {
    this.rootView = rootView;
    this.avatarAccessoriesImage = avatarAccessoriesImage;
    this.avatarBgImage = avatarBgImage;
    this.avatarBodyImage = avatarBodyImage;
    this.avatarEarsImage = avatarEarsImage;
    this.avatarEmotionImage = avatarEmotionImage;
    this.avatarEyebrowsImage = avatarEyebrowsImage;
    this.avatarFrameContentHolder = avatarFrameContentHolder;
    this.avatarHairAccImage = avatarHairAccImage;
    this.avatarHairBackImage = avatarHairBackImage;
    this.avatarHairFrontImage = avatarHairFrontImage;
    this.avatarHeadImage = avatarHeadImage;
    this.avatarMouthImage = avatarMouthImage;
    this.avatarOutfitImage = avatarOutfitImage;
    this.avatarWingsBackOrFrontImage = avatarWingsBackOrFrontImage;
    this.avatarWingsImage = avatarWingsImage;
    this.eyeHolder = eyeHolder;
    this.eyeImage = eyeImage;
    this.eyeLashesImage = eyeLashesImage;
    this.eyeSparkleImage = eyeSparkleImage;
    this.eyeWhiteImage = eyeWhiteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so callers add this view to a
    // hierarchy to show all the bound layers together.
    return rootView;
  }

  @NonNull
  public static CustomAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout parameters, and the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects.
    // The explicit addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAvatarViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break carries the id of the view that was not found. With
    // twenty lookups in order, a layout missing avatarEarsImage fails on the fourth check, and the
    // remaining sixteen are skipped.
    missingId: {
      id = R.id.avatarAccessoriesImage;
      ImageView avatarAccessoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarAccessoriesImage == null) {
        break missingId;
      }

      id = R.id.avatarBgImage;
      ImageView avatarBgImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgImage == null) {
        break missingId;
      }

      id = R.id.avatarBodyImage;
      // The lookup's result type is inferred from the variable, so a view with this id but of a
      // different class fails here rather than later.
      BodyColoredItemView avatarBodyImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarBodyImage == null) {
        break missingId;
      }

      id = R.id.avatarEarsImage;
      ImageView avatarEarsImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarEarsImage == null) {
        break missingId;
      }

      id = R.id.avatarEmotionImage;
      ImageView avatarEmotionImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarEmotionImage == null) {
        break missingId;
      }

      id = R.id.avatarEyebrowsImage;
      ImageView avatarEyebrowsImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarEyebrowsImage == null) {
        break missingId;
      }

      // Holder views are looked up by id in the same way as the images. findChildViewById searches
      // each child's subtree, so a nested view is found wherever it sits under rootView, not only
      // at the top level.
      id = R.id.avatarFrameContentHolder;
      ConstraintLayout avatarFrameContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameContentHolder == null) {
        break missingId;
      }

      id = R.id.avatarHairAccImage;
      ImageView avatarHairAccImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarHairAccImage == null) {
        break missingId;
      }

      id = R.id.avatarHairBackImage;
      ImageView avatarHairBackImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarHairBackImage == null) {
        break missingId;
      }

      id = R.id.avatarHairFrontImage;
      ImageView avatarHairFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarHairFrontImage == null) {
        break missingId;
      }

      id = R.id.avatarHeadImage;
      HeadColoredItemView avatarHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarHeadImage == null) {
        break missingId;
      }

      id = R.id.avatarMouthImage;
      ImageView avatarMouthImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarMouthImage == null) {
        break missingId;
      }

      id = R.id.avatarOutfitImage;
      ImageView avatarOutfitImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarOutfitImage == null) {
        break missingId;
      }

      id = R.id.avatarWingsBackOrFrontImage;
      ImageView avatarWingsBackOrFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarWingsBackOrFrontImage == null) {
        break missingId;
      }

      id = R.id.avatarWingsImage;
      ImageView avatarWingsImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarWingsImage == null) {
        break missingId;
      }

      id = R.id.eyeHolder;
      ConstraintLayout eyeHolder = ViewBindings.findChildViewById(rootView, id);
      if (eyeHolder == null) {
        break missingId;
      }

      id = R.id.eyeImage;
      ImageView eyeImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeImage == null) {
        break missingId;
      }

      id = R.id.eyeLashesImage;
      ImageView eyeLashesImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeLashesImage == null) {
        break missingId;
      }

      id = R.id.eyeSparkleImage;
      ImageView eyeSparkleImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeSparkleImage == null) {
        break missingId;
      }

      id = R.id.eyeWhiteImage;
      ImageView eyeWhiteImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeWhiteImage == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The root cast requires the
      // layout's top view to be a ConstraintLayout, and the argument order must match the
      // constructor's.
      return new CustomAvatarViewBinding((ConstraintLayout) rootView, avatarAccessoriesImage,
          avatarBgImage, avatarBodyImage, avatarEarsImage, avatarEmotionImage,
          avatarEyebrowsImage, avatarFrameContentHolder, avatarHairAccImage, avatarHairBackImage,
          avatarHairFrontImage, avatarHeadImage, avatarMouthImage, avatarOutfitImage,
          avatarWingsBackOrFrontImage, avatarWingsImage, eyeHolder, eyeImage, eyeLashesImage,
          eyeSparkleImage, eyeWhiteImage);
    }
    // Converts the failing id to its resource name, for example a name ending in id/eyeWhiteImage
    // when the last lookup fails. It reports that name through an unchecked NullPointerException,
    // which surfaces at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
