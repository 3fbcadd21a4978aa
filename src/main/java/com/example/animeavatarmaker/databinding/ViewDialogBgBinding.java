/*
 * Binds the view_dialog_bg layout, which has a ConstraintLayout root and one ImageView child,
 * blurBG. Both inflate overloads pass the inflated root to bind, which throws a
 * NullPointerException naming blurBG if it is absent.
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

public final class ViewDialogBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurBG;

  private ViewDialogBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blurBG) {
    this.rootView = rootView;
    this.blurBG = blurBG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_bg, parent, false);
    // attachToParent requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBgBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the block has one exit, so the only ID the error path can report
    // is blurBG.
    missingId: {
      id = R.id.blurBG;
      ImageView blurBG = ViewBindings.findChildViewById(rootView, id);
      if (blurBG == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new ViewDialogBgBinding((ConstraintLayout) rootView, blurBG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
