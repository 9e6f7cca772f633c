/*
 * Gives typed access to the six required child views of the search_info_item layout, including a
 * CustomRoundAngleImageView cover, for code that fills a row. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up each id in turn and either constructs the
 * binding or throws for the first view it lacks. Instances hold fixed references only, and the
 * root has to be a RelativeLayout for the cast in bind to succeed.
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

public final class SearchInfoItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, narrowing the View return type
   * declared by the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivMgShortSearchCoverItem;

  @NonNull
  public final RelativeLayout mgShortSearchItemInfo;

  @NonNull
  public final RelativeLayout rlMgShortRecommendSearchItem;

  @NonNull
  public final TextView tvMgShortSearchInfoItemName;

  @NonNull
  public final TextView tvMgShortSearchInfoItemType;

  @NonNull
  public final TextView tvMgShortSearchItemCount;

  private SearchInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivMgShortSearchCoverItem,
      @NonNull RelativeLayout mgShortSearchItemInfo,
      @NonNull RelativeLayout rlMgShortRecommendSearchItem,
      @NonNull TextView tvMgShortSearchInfoItemName, @NonNull TextView tvMgShortSearchInfoItemType,
      @NonNull TextView tvMgShortSearchItemCount) {
    this.rootView = rootView;
    this.ivMgShortSearchCoverItem = ivMgShortSearchCoverItem;
    this.mgShortSearchItemInfo = mgShortSearchItemInfo;
    this.rlMgShortRecommendSearchItem = rlMgShortRecommendSearchItem;
    this.tvMgShortSearchInfoItemName = tvMgShortSearchInfoItemName;
    this.tvMgShortSearchInfoItemType = tvMgShortSearchInfoItemType;
    this.tvMgShortSearchItemCount = tvMgShortSearchItemCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params, while the false flag keeps the returned view the
    // layout root. Attachment, if requested, happens on the next line and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves the failing id in it. For
    // instance, a missing type TextView stops the search with id set to
    // R.id.tv_mg_short_search_info_item_type, before the count view is checked.
    missingId: {
      id = R.id.iv_mg_short_search_cover_item;
      // The lookup's result is typed by the target variable, so a view with this id but an
      // unrelated class fails with a ClassCastException here instead of yielding null.
      CustomRoundAngleImageView ivMgShortSearchCoverItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMgShortSearchCoverItem == null) {
        break missingId;
      }

      id = R.id.mg_short_search_item_info;
      RelativeLayout mgShortSearchItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (mgShortSearchItemInfo == null) {
        break missingId;
      }

      id = R.id.rl_mg_short_recommend_search_item;
      RelativeLayout rlMgShortRecommendSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMgShortRecommendSearchItem == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_search_info_item_name;
      TextView tvMgShortSearchInfoItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSearchInfoItemName == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_search_info_item_type;
      TextView tvMgShortSearchInfoItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSearchInfoItemType == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_search_item_count;
      TextView tvMgShortSearchItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSearchItemCount == null) {
        break missingId;
      }

      // All six views are present; rootView is cast to RelativeLayout only at this point, after
      // every lookup.
      return new SearchInfoItemBinding((RelativeLayout) rootView, ivMgShortSearchCoverItem,
          mgShortSearchItemInfo, rlMgShortRecommendSearchItem, tvMgShortSearchInfoItemName,
          tvMgShortSearchInfoItemType, tvMgShortSearchItemCount);
    }
    // Builds the error text from the resource name of the id left by the break, ending in
    // id/tv_mg_short_search_item_count when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
