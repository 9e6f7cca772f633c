/*
 * Binds the search_main_layout screen and exposes its ten required views. These are a keyword
 * EditText, a back ImageView, two AppCompatImageViews, three RecyclerViews, two RelativeLayouts
 * and a TextView. inflate produces the tree and bind checks each id in a fixed order, building the
 * binding once all are found or throwing for the first one missing. The RecyclerViews are returned
 * without any adapter or layout manager, so calling code must configure them before they display
 * rows.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;

public final class SearchMainLayoutBinding implements ViewBinding {
  /**
   * The private root, exposed through getRoot as a RelativeLayout; the type holds only because
   * bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText eitMgShortKeyward;

  @NonNull
  public final ImageView ivMgShortSearchBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchDeleteKeyword;

  /**
   * Neither this nor the other RecyclerView fields are configured here; they are plain references
   * to the views found in the layout.
   */
  @NonNull
  public final RecyclerView rcySearchKeyword;

  @NonNull
  public final RecyclerView rcySearchKeywordInfo;

  @NonNull
  public final RelativeLayout rlMgShortSearchKeywords;

  @NonNull
  public final RelativeLayout rlMgShortSearchTitle;

  @NonNull
  public final RecyclerView rylMgShortList;

  @NonNull
  public final TextView tvMgShortKeywords;

  /**
   * Private; bind supplies all ten views only after confirming each is non-null.
   */
  private SearchMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText eitMgShortKeyward, @NonNull ImageView ivMgShortSearchBack,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchDeleteKeyword,
      @NonNull RecyclerView rcySearchKeyword, @NonNull RecyclerView rcySearchKeywordInfo,
      @NonNull RelativeLayout rlMgShortSearchKeywords,
      @NonNull RelativeLayout rlMgShortSearchTitle, @NonNull RecyclerView rylMgShortList,
      @NonNull TextView tvMgShortKeywords) {
    this.rootView = rootView;
    this.eitMgShortKeyward = eitMgShortKeyward;
    this.ivMgShortSearchBack = ivMgShortSearchBack;
    this.ivSearch = ivSearch;
    this.ivSearchDeleteKeyword = ivSearchDeleteKeyword;
    this.rcySearchKeyword = rcySearchKeyword;
    this.rcySearchKeywordInfo = rcySearchKeywordInfo;
    this.rlMgShortSearchKeywords = rlMgShortSearchKeywords;
    this.rlMgShortSearchTitle = rlMgShortSearchTitle;
    this.rylMgShortList = rylMgShortList;
    this.tvMgShortKeywords = tvMgShortKeywords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, returning a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the layout root rather than the parent; attaching,
    // done next only on request, requires a non-null parent.
    View root = inflater.inflate(R.layout.search_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break carries the id of the first absent
    // view to the error path. If the EditText is missing, for example, id stays
    // R.id.eit_mg_short_keyward and none of the other nine lookups run.
    missingId: {
      id = R.id.eit_mg_short_keyward;
      // The lookup is cast to the variable's type, so a view with this id of an incompatible class
      // fails with a ClassCastException rather than reaching the missing-view check.
      EditText eitMgShortKeyward = ViewBindings.findChildViewById(rootView, id);
      if (eitMgShortKeyward == null) {
        break missingId;
      }

      id = R.id.iv_mg_short_search_back;
      ImageView ivMgShortSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMgShortSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete_keyword;
      AppCompatImageView ivSearchDeleteKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDeleteKeyword == null) {
        break missingId;
      }

      id = R.id.rcy_search_keyword;
      RecyclerView rcySearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rcySearchKeyword == null) {
        break missingId;
      }

      id = R.id.rcy_search_keyword_info;
      RecyclerView rcySearchKeywordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcySearchKeywordInfo == null) {
        break missingId;
      }

      id = R.id.rl_mg_short_search_keywords;
      RelativeLayout rlMgShortSearchKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rlMgShortSearchKeywords == null) {
        break missingId;
      }

      id = R.id.rl_mg_short_search_title;
      RelativeLayout rlMgShortSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMgShortSearchTitle == null) {
        break missingId;
      }

      id = R.id.ryl_mg_short_list;
      RecyclerView rylMgShortList = ViewBindings.findChildViewById(rootView, id);
      if (rylMgShortList == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_keywords;
      TextView tvMgShortKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortKeywords == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the remaining possible failure is the
      // cast of rootView to RelativeLayout.
      return new SearchMainLayoutBinding((RelativeLayout) rootView, eitMgShortKeyward,
          ivMgShortSearchBack, ivSearch, ivSearchDeleteKeyword, rcySearchKeyword,
          rcySearchKeywordInfo, rlMgShortSearchKeywords, rlMgShortSearchTitle, rylMgShortList,
          tvMgShortKeywords);
    }
    // Maps the id left by the break to its package:id/entry resource name for the exception text;
    // this call throws on its own if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
