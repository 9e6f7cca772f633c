/*
 * Gives typed access to the activity_home_short_play layout. inflate creates it and passes the
 * root to bind, which finds the bottom navigation view below the root and throws an error naming
 * its id if it is absent. The main field refers to the root itself, so main and getRoot() return
 * the same RelativeLayout.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelmebex.shortplay.R;

public final class ActivityHomeShortPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as rootView; bind fills both from the one argument.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityHomeShortPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeShortPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeShortPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which is then added to parent
    // by hand when requested; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_short_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeShortPlayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // No lookup for main: findChildViewById searches only below rootView, so the root is taken
      // by cast, and a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityHomeShortPlayBinding((RelativeLayout) rootView, bottomNavigation, main);
    }
    // Reached only through the break, with id still equal to R.id.bottom_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
