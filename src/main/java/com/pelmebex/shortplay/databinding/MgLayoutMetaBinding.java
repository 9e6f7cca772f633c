/*
 * Binds a FrameLayout-rooted layout with seven required children to typed fields: a BackImageView,
 * a LinearLayout, a TabLayout, a RelativeLayout, a TextView, a StatefulLayout and a ViewPager2.
 * inflate feeds the new tree to bind. bind looks the children up from iv_back to viewpager, and
 * the first one missing ends the search with a NullPointerException naming it. Otherwise all seven
 * are assigned once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.BackImageView;
import com.pelmebex.shortplay.ui.widget.StatefulLayout;

public final class MgLayoutMetaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BackImageView ivBack;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TabLayout layoutTab;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final StatefulLayout viewflipper;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Takes the root plus seven children in the same order bind looks them up. It is private so
     * bind's null checks cannot be skipped.
     */
    private MgLayoutMetaBinding(@NonNull FrameLayout rootView, @NonNull BackImageView ivBack,
            @NonNull LinearLayout layoutContent, @NonNull TabLayout layoutTab,
            @NonNull RelativeLayout layoutTitle, @NonNull TextView tvTitle,
            @NonNull StatefulLayout viewflipper, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutContent = layoutContent;
        this.layoutTab = layoutTab;
        this.layoutTitle = layoutTitle;
        this.tvTitle = tvTitle;
        this.viewflipper = viewflipper;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgLayoutMetaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgLayoutMetaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, because true would make the inflater return parent and bind
        // would then search the wrong view.
        View root = inflater.inflate(R.layout.mg_layout_meta, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgLayoutMetaBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_back;
            BackImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so assigning it inserts a cast. A view of
            // another class under this id fails with ClassCastException instead of reaching the
            // null check.
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The viewflipper field holds a StatefulLayout. Its lookup comes sixth, so a miss here
            // means the first five children were all found.
            id = R.id.viewflipper;
            StatefulLayout viewflipper = ViewBindings.findChildViewById(rootView, id);
            if (viewflipper == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast to FrameLayout throws ClassCastException for any other root type.
            return new MgLayoutMetaBinding((FrameLayout) rootView, ivBack, layoutContent, layoutTab,
                    layoutTitle, tvTitle, viewflipper, viewpager);
        }
        // For example, a layout missing only tv_title breaks with id equal to R.id.tv_title,
        // giving a message ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
