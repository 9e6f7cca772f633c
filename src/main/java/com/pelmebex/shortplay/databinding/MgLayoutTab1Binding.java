/*
 * Holds typed references to four required views of the mg_layout_tab1 layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which looks up each view by id in a fixed order
 * and throws on the first one missing. The private constructor runs only after all four lookups
 * succeed, so the public fields are always non-null and stay fixed.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.BackImageView;

public final class MgLayoutTab1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout feedLayout;

  @NonNull
  public final BackImageView ivTitleBack;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final TextView tvVideoState;

  private MgLayoutTab1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout feedLayout,
      @NonNull BackImageView ivTitleBack, @NonNull FrameLayout layoutAd,
      @NonNull TextView tvVideoState) {
    this.rootView = rootView;
    this.feedLayout = feedLayout;
    this.ivTitleBack = ivTitleBack;
    this.layoutAd = layoutAd;
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgLayoutTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgLayoutTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; the parent
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.mg_layout_tab1, parent, false);
    // A caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgLayoutTab1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the exception below can name the view that was
      // missing.
      id = R.id.feed_layout;
      FrameLayout feedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLayout == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      BackImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.tv_video_state;
      TextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      // All four lookups found their view; the cast requires the root to be a FrameLayout.
      return new MgLayoutTab1Binding((FrameLayout) rootView, feedLayout, ivTitleBack, layoutAd,
          tvVideoState);
    }
    // If, say, only tv_video_state is absent, the first three lookups succeed and id holds
    // R.id.tv_video_state when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
