/*
 * Holds typed references to the five required views of the mg_layout_tab3 layout, whose root is a
 * FrameLayout. Both inflate overloads hand the new tree to bind, which checks the five ids in a
 * fixed order and only then constructs the binding. A missing view stops the checks at that point
 * and raises a NullPointerException carrying the view's resource name, so the fields are never
 * null.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.BackImageView;

public final class MgLayoutTab3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFountSearch;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvTitle;

  private MgLayoutTab3Binding(@NonNull FrameLayout rootView, @NonNull BackImageView ivBack,
      @NonNull AppCompatImageView ivFountSearch, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFountSearch = ivFountSearch;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgLayoutTab3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgLayoutTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled below so that inflate
    // returns the layout root.
    View root = inflater.inflate(R.layout.mg_layout_tab3, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgLayoutTab3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned ahead of each lookup so that, after a break, it identifies the view that
      // was not found.
      id = R.id.iv_back;
      BackImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fount_search;
      AppCompatImageView ivFountSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFountSearch == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes the layout's root type; any other root type throws a
      // ClassCastException here.
      return new MgLayoutTab3Binding((FrameLayout) rootView, ivBack, ivFountSearch, layoutContent,
          layoutTitle, tvTitle);
    }
    // If only layout_title is absent, iv_back through layout_content are found and id still holds
    // R.id.layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
