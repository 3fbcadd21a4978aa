/*
 * Binds the button_rectangle layout to a ConstraintLayout root and six required children: a colour
 * background image, description and main text views, an inner holder, and main and end icons.
 * inflate creates the tree and calls bind, while bind on its own can wrap an existing tree. Either
 * way the result holds direct references to the views, so later access needs no further lookups.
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

public final class ButtonRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonColorBg;

  @NonNull
  public final TextView buttonDescText;

  @NonNull
  public final ConstraintLayout buttonHolder;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final ImageView buttonIconEnd;

  @NonNull
  public final TextView buttonText;

  private ButtonRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonColorBg, @NonNull TextView buttonDescText,
      @NonNull ConstraintLayout buttonHolder, @NonNull ImageView buttonIcon,
      @NonNull ImageView buttonIconEnd, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonColorBg = buttonColorBg;
    this.buttonDescText = buttonDescText;
    this.buttonHolder = buttonHolder;
    this.buttonIcon = buttonIcon;
    this.buttonIconEnd = buttonIconEnd;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, which leaves the caller to add getRoot
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the view is attached only by the
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.button_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRectangleBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. The first null result jumps past the constructor call to
    // the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.buttonColorBg;
      ImageView buttonColorBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorBg == null) {
        break missingId;
      }

      id = R.id.buttonDescText;
      TextView buttonDescText = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescText == null) {
        break missingId;
      }

      id = R.id.buttonHolder;
      ConstraintLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonIconEnd;
      ImageView buttonIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonIconEnd == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonRectangleBinding((ConstraintLayout) rootView, buttonColorBg,
          buttonDescText, buttonHolder, buttonIcon, buttonIconEnd, buttonText);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the error message is readable. For example, a missing buttonIcon is
    // reported as a name ending in id/buttonIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
