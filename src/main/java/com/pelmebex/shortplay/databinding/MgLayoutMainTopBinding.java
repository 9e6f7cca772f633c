/*
 * Wraps a FrameLayout-rooted layout whose five required children are exposed as final public
 * fields: an AppCompatImageView, a BackImageView, a TabLayout, a RelativeLayout and a ViewPager2.
 * inflate creates the tree and passes it to bind. bind fetches the five children in field order,
 * stops at the first one missing and throws; otherwise it builds the binding. The fields are set
 * once in the private constructor.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.BackImageView;

public final class MgLayoutMainTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final BackImageView ivTitleBack;

    @NonNull
    public final TabLayout layoutTab;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Reached only from bind, with all five views already checked non-null; the constructor itself
     * does no checking.
     */
    private MgLayoutMainTopBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivSearch, @NonNull BackImageView ivTitleBack,
            @NonNull TabLayout layoutTab, @NonNull RelativeLayout layoutTitle,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.ivTitleBack = ivTitleBack;
        this.layoutTab = layoutTab;
        this.layoutTitle = layoutTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgLayoutMainTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgLayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root by hand keeps the new root as the
        // value passed to bind, even when attachToParent is true. If true were passed, the
        // inflater would return parent instead.
        View root = inflater.inflate(R.layout.mg_layout_main_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgLayoutMainTopBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            BackImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            // The TabLayout lookup comes third, so if both earlier children exist but this one
            // does not, id is R.id.layout_tab at the break.
            id = R.id.layout_tab;
            TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new MgLayoutMainTopBinding((FrameLayout) rootView, ivSearch, ivTitleBack,
                    layoutTab, layoutTitle, viewpager);
        }
        // getResourceName turns the int id into a package:type/entry name for the message. The
        // failure is thrown as a NullPointerException rather than returned as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
