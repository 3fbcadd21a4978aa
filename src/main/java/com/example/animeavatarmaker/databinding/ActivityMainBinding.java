/*
 * Binds the activity_main layout to typed fields for its root ConstraintLayout and its
 * AdManagerBanner. inflate builds the view tree and hands it to bind, which looks up the banner by
 * id. If the banner is absent, bind throws a NullPointerException that names the missing id. The
 * root view itself must be a ConstraintLayout.
 */
package com.example.animeavatarmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.admanager.AdManagerBanner;
import com.example.animeavatarmaker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdManagerBanner layoutBanner;

  @NonNull
  public final ConstraintLayout mainActivityRoot;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdManagerBanner layoutBanner, @NonNull ConstraintLayout mainActivityRoot) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.mainActivityRoot = mainActivityRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the view its layout parameters, and attachToRoot false keeps the
    // inflated root as the return value. Attaching happens in the separate step below, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBanner;
      AdManagerBanner layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // mainActivityRoot is the root view itself rather than a child lookup, so it and getRoot
      // return the same object.
      ConstraintLayout mainActivityRoot = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, layoutBanner,
          mainActivityRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
