/*
 * Gives typed access to the five required views of the video_history_item layout: two images and
 * three texts inside a RelativeLayout root. A caller either inflates a new tree, optionally adding
 * it to a parent, or binds an existing tree. Either way bind checks every child in a fixed order
 * and only then builds the binding. A missing child ends the call with a NullPointerException that
 * names its ID, so no binding ever holds a null view.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;

public final class VideoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoHistoryItemCover;

  @NonNull
  public final ImageView ivVideoHistoryItemSeek;

  @NonNull
  public final TextView tvVideoHistoryItemName;

  @NonNull
  public final TextView tvVideoHistoryItemNameCount;

  @NonNull
  public final TextView tvVideoHistoryItemSeekA;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded, so callers may use each
   * public field without null checks.
   */
  private VideoHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoHistoryItemCover, @NonNull ImageView ivVideoHistoryItemSeek,
      @NonNull TextView tvVideoHistoryItemName, @NonNull TextView tvVideoHistoryItemNameCount,
      @NonNull TextView tvVideoHistoryItemSeekA) {
    this.rootView = rootView;
    this.ivVideoHistoryItemCover = ivVideoHistoryItemCover;
    this.ivVideoHistoryItemSeek = ivVideoHistoryItemSeek;
    this.tvVideoHistoryItemName = tvVideoHistoryItemName;
    this.tvVideoHistoryItemNameCount = tvVideoHistoryItemNameCount;
    this.tvVideoHistoryItemSeekA = tvVideoHistoryItemSeekA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root's layout_ attributes have no parent to produce LayoutParams
    // from. The three-argument form with a parent and false keeps those attributes without
    // attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflation. A true attachToParent therefore needs a
    // non-null parent, and the view is added before bind runs.
    View root = inflater.inflate(R.layout.video_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // Each step stores the ID before searching. On a break, id is the first missing view in the
    // order cover, seek, name, name count, seek a, and later views are not checked.
    missingId: {
      id = R.id.iv_video_history_item_cover;
      ImageView ivVideoHistoryItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHistoryItemCover == null) {
        break missingId;
      }

      id = R.id.iv_video_history_item_seek;
      ImageView ivVideoHistoryItemSeek = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHistoryItemSeek == null) {
        break missingId;
      }

      id = R.id.tv_video_history_item_name;
      TextView tvVideoHistoryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHistoryItemName == null) {
        break missingId;
      }

      id = R.id.tv_video_history_item_name_count;
      TextView tvVideoHistoryItemNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHistoryItemNameCount == null) {
        break missingId;
      }

      id = R.id.tv_video_history_item_seek_a;
      TextView tvVideoHistoryItemSeekA = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHistoryItemSeekA == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new VideoHistoryItemBinding((RelativeLayout) rootView, ivVideoHistoryItemCover,
          ivVideoHistoryItemSeek, tvVideoHistoryItemName, tvVideoHistoryItemNameCount,
          tvVideoHistoryItemSeekA);
    }
    // getResourceName maps the numeric ID to its package:id/name text, so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
