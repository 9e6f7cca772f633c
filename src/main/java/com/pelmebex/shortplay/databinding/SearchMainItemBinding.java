/*
 * Binds the search_main_item layout: a RelativeLayout root, a CustomRoundAngleImageView cover, two
 * RelativeLayouts and three TextViews (count, name and status). inflate builds the tree and bind
 * resolves each of the six ids in order, constructing the binding when all are found. Otherwise it
 * throws with the first missing id's resource name. The instance only caches these references for
 * callers such as list adapters.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.start.utils.CustomRoundAngleImageView;

public final class SearchMainItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as RelativeLayout; bind's cast makes a different root type
   * fail with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivMgShortCoverItem;

  @NonNull
  public final RelativeLayout mgShortSearchItemInfo;

  @NonNull
  public final RelativeLayout rlMgShortRecommendItem;

  @NonNull
  public final TextView tvMgShortSearchItemCount;

  @NonNull
  public final TextView tvMgShortSearchItemName;

  @NonNull
  public final TextView tvMgShortSearchItemStatus;

  /**
   * Private; callers go through bind, whose null checks back the NonNull annotations on every
   * parameter.
   */
  private SearchMainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivMgShortCoverItem,
      @NonNull RelativeLayout mgShortSearchItemInfo, @NonNull RelativeLayout rlMgShortRecommendItem,
      @NonNull TextView tvMgShortSearchItemCount, @NonNull TextView tvMgShortSearchItemName,
      @NonNull TextView tvMgShortSearchItemStatus) {
    this.rootView = rootView;
    this.ivMgShortCoverItem = ivMgShortCoverItem;
    this.mgShortSearchItemInfo = mgShortSearchItemInfo;
    this.rlMgShortRecommendItem = rlMgShortRecommendItem;
    this.tvMgShortSearchItemCount = tvMgShortSearchItemCount;
    this.tvMgShortSearchItemName = tvMgShortSearchItemName;
    this.tvMgShortSearchItemStatus = tvMgShortSearchItemStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the false flag makes inflate return this layout's
    // root so bind searches the right tree.
    View root = inflater.inflate(R.layout.search_main_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: on the first null the break skips straight to the error path with id still
    // holding that view's id. For example, missing status leaves id at
    // R.id.tv_mg_short_search_item_status after five successful lookups.
    missingId: {
      id = R.id.iv_mg_short_cover_item;
      CustomRoundAngleImageView ivMgShortCoverItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMgShortCoverItem == null) {
        break missingId;
      }

      id = R.id.mg_short_search_item_info;
      RelativeLayout mgShortSearchItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (mgShortSearchItemInfo == null) {
        break missingId;
      }

      id = R.id.rl_mg_short_recommend_item;
      RelativeLayout rlMgShortRecommendItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMgShortRecommendItem == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_search_item_count;
      TextView tvMgShortSearchItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSearchItemCount == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_search_item_name;
      TextView tvMgShortSearchItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSearchItemName == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_search_item_status;
      TextView tvMgShortSearchItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSearchItemStatus == null) {
        break missingId;
      }

      // Every view exists at this point; rootView is cast to RelativeLayout only now, after the
      // last lookup.
      return new SearchMainItemBinding((RelativeLayout) rootView, ivMgShortCoverItem,
          mgShortSearchItemInfo, rlMgShortRecommendItem, tvMgShortSearchItemCount,
          tvMgShortSearchItemName, tvMgShortSearchItemStatus);
    }
    // Resolves the id left by the break into a package:id/entry name for the message;
    // getResourceName throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
