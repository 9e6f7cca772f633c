/*
 * Binds the search_info_show_item layout, a RelativeLayout root with six required children. These
 * match SearchInfoItemBinding's ids except that tv_mg_short_search_item_desc replaces the count
 * view. inflate creates the tree and hands the root to bind, which checks each id in order, stops
 * at the first absent one and throws with its resource name. On success the private constructor
 * stores all six references plus the root. Nothing is re-read later.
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

public final class SearchInfoShowItemBinding implements ViewBinding {
  /**
   * Private root reference, exposed only as RelativeLayout through getRoot; the type is enforced
   * by the cast in bind, not by the inflater.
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
  public final TextView tvMgShortSearchItemDesc;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which guarantee
   * that no argument is null.
   */
  private SearchInfoShowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivMgShortSearchCoverItem,
      @NonNull RelativeLayout mgShortSearchItemInfo,
      @NonNull RelativeLayout rlMgShortRecommendSearchItem,
      @NonNull TextView tvMgShortSearchInfoItemName, @NonNull TextView tvMgShortSearchInfoItemType,
      @NonNull TextView tvMgShortSearchItemDesc) {
    this.rootView = rootView;
    this.ivMgShortSearchCoverItem = ivMgShortSearchCoverItem;
    this.mgShortSearchItemInfo = mgShortSearchItemInfo;
    this.rlMgShortRecommendSearchItem = rlMgShortRecommendSearchItem;
    this.tvMgShortSearchInfoItemName = tvMgShortSearchInfoItemName;
    this.tvMgShortSearchInfoItemType = tvMgShortSearchInfoItemType;
    this.tvMgShortSearchItemDesc = tvMgShortSearchItemDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInfoShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: layout params from the layout's root element are not applied
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInfoShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root itself; manual attachment
    // follows only when requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.search_info_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInfoShowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the break below any failed check carries that
    // id out of the block. For example, if only the desc view is missing, the first five lookups
    // succeed and id ends as R.id.tv_mg_short_search_item_desc.
    missingId: {
      id = R.id.iv_mg_short_search_cover_item;
      // A view found under this id that is not a CustomRoundAngleImageView fails here with a
      // ClassCastException, not through the missing-view path.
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

      id = R.id.tv_mg_short_search_item_desc;
      TextView tvMgShortSearchItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSearchItemDesc == null) {
        break missingId;
      }

      // Reached only after all six checks passed; the root cast can still throw if the layout's
      // top element changed type.
      return new SearchInfoShowItemBinding((RelativeLayout) rootView, ivMgShortSearchCoverItem,
          mgShortSearchItemInfo, rlMgShortRecommendSearchItem, tvMgShortSearchInfoItemName,
          tvMgShortSearchInfoItemType, tvMgShortSearchItemDesc);
    }
    // The numeric id is converted to its package:id/entry name so the exception message identifies
    // the view; that lookup throws itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
