/*
 * Gives typed access to the three required views of the video_history layout: a RecyclerView, an
 * inner RelativeLayout and a plain View. inflate creates the tree and, only if asked, adds it to a
 * parent, then calls bind. bind resolves each ID in turn and throws with the resource name of the
 * first one it can't find.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;

public final class VideoHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclVideoHistory;

  @NonNull
  public final RelativeLayout rlVideoHistory;

  @NonNull
  public final View viewSystemtSpace;

  private VideoHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclVideoHistory, @NonNull RelativeLayout rlVideoHistory,
      @NonNull View viewSystemtSpace) {
    this.rootView = rootView;
    this.rclVideoHistory = rclVideoHistory;
    this.rlVideoHistory = rlVideoHistory;
    this.viewSystemtSpace = viewSystemtSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching, and the parent is used only for LayoutParams.
    // An attach request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // Lookups run in the order rcl_video_history, rl_video_history, view_systemt_space. A break
    // skips the return and leaves id on the first missing view.
    missingId: {
      id = R.id.rcl_video_history;
      RecyclerView rclVideoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rclVideoHistory == null) {
        break missingId;
      }

      id = R.id.rl_video_history;
      RelativeLayout rlVideoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoHistory == null) {
        break missingId;
      }

      id = R.id.view_systemt_space;
      // The plain View type accepts whatever widget has this ID, so this lookup fails only when
      // the ID is absent.
      View viewSystemtSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemtSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. It runs only after all three
      // children are found.
      return new VideoHistoryBinding((RelativeLayout) rootView, rclVideoHistory, rlVideoHistory,
          viewSystemtSpace);
    }
    // The int ID is turned back into its resource name, so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
