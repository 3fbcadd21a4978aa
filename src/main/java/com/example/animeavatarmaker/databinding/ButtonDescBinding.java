/*
 * Binds the button_desc layout: a ConstraintLayout root holding a background image, an inner
 * holder, start and end icons and a text view. inflate builds the tree from the layout resource
 * and then calls bind, and bind can also wrap a view tree that already exists. All five children
 * are required. Casting the root to ConstraintLayout throws ClassCastException if the layout's top
 * view is of another type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animeavatarmaker.R;

public final class ButtonDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBgColor;

  @NonNull
  public final ConstraintLayout buttonHolder;

  @NonNull
  public final ImageView buttonIconEnd;

  @NonNull
  public final ImageView buttonIconStart;

  @NonNull
  public final TextView buttonText;

  private ButtonDescBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBgColor,
      @NonNull ConstraintLayout buttonHolder, @NonNull ImageView buttonIconEnd,
      @NonNull ImageView buttonIconStart, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonBgColor = buttonBgColor;
    this.buttonHolder = buttonHolder;
    this.buttonIconEnd = buttonIconEnd;
    this.buttonIconStart = buttonIconStart;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached
    // from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_desc, parent, false);
    if (attachToParent) {
      // The view is added only after inflating with attach false, so the returned root is the
      // layout's own view rather than parent. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDescBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing, the break leaves id holding that
    // view's id and the thrown message names it. Lookups stop at the first missing view. For
    // example, with buttonHolder absent, buttonIconEnd and the later ids are never checked.
    missingId: {
      id = R.id.buttonBgColor;
      ImageView buttonBgColor = ViewBindings.findChildViewById(rootView, id);
      if (buttonBgColor == null) {
        break missingId;
      }

      id = R.id.buttonHolder;
      ConstraintLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.buttonIconEnd;
      ImageView buttonIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonIconEnd == null) {
        break missingId;
      }

      id = R.id.buttonIconStart;
      ImageView buttonIconStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonIconStart == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonDescBinding((ConstraintLayout) rootView, buttonBgColor, buttonHolder,
          buttonIconEnd, buttonIconStart, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
