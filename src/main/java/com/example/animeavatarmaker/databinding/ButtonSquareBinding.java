/*
 * Binds the button_square layout, the smallest of the button bindings here: a ConstraintLayout
 * root with a colour background image, an inner holder and one icon. inflate and bind follow the
 * same path as the other bindings. bind throws a NullPointerException for the first child it
 * cannot find.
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

public final class ButtonSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonColorBg;

  @NonNull
  public final ConstraintLayout buttonHolder;

  @NonNull
  public final ImageView buttonIcon;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * field is non-null.
   */
  private ButtonSquareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonColorBg,
      @NonNull ConstraintLayout buttonHolder, @NonNull ImageView buttonIcon) {
    this.rootView = rootView;
    this.buttonColorBg = buttonColorBg;
    this.buttonHolder = buttonHolder;
    this.buttonIcon = buttonIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs. Attaching,
    // if requested, is done by the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.button_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonColorBg;
      ImageView buttonColorBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorBg == null) {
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

      // Reached only when all three lookups succeeded. The root cast needs the layout's top view
      // to be a ConstraintLayout.
      return new ButtonSquareBinding((ConstraintLayout) rootView, buttonColorBg, buttonHolder,
          buttonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
