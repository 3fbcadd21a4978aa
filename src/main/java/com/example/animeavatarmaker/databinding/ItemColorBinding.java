/*
 * Wraps the item_color layout: a ConstraintLayout root holding a ColorItemView and an ImageView.
 * Both inflate overloads funnel into bind, which resolves the two children by ID in order and
 * throws a NullPointerException naming the first one absent.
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
import com.example.helpers.customViews.ColorItemView;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorItemView colorItemPreview;

  @NonNull
  public final ImageView colorSelectedIndicator;

  private ItemColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorItemView colorItemPreview, @NonNull ImageView colorSelectedIndicator) {
    this.rootView = rootView;
    this.colorItemPreview = colorItemPreview;
    this.colorSelectedIndicator = colorSelectedIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes of the root and leaves the
    // view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout parameters for the root here, while attachToRoot
    // false keeps the returned view the layout root for bind.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor and lands on the shared error path below,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.colorItemPreview;
      ColorItemView colorItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (colorItemPreview == null) {
        break missingId;
      }

      id = R.id.colorSelectedIndicator;
      ImageView colorSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectedIndicator == null) {
        break missingId;
      }

      return new ItemColorBinding((ConstraintLayout) rootView, colorItemPreview,
          colorSelectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
