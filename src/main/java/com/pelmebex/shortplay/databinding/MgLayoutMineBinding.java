/*
 * Binds a LinearLayout-rooted layout with eight required children: an ImageView, five
 * SettingItemLayout rows, a RelativeLayout and a TextView. inflate builds the tree and passes it
 * to bind. bind looks each child up in field order and throws a NullPointerException naming the
 * first one missing. Only a fully resolved tree yields an instance, whose fields are final and set
 * once.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.SettingItemLayout;

public final class MgLayoutMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * One of five fields of the SettingItemLayout type. They differ only by id, so swapping ids in
     * the layout would swap which row each field refers to without any error.
     */
    @NonNull
    public final SettingItemLayout layoutBlockMembers;

    @NonNull
    public final SettingItemLayout layoutHotMembers;

    @NonNull
    public final SettingItemLayout layoutMyFav;

    @NonNull
    public final SettingItemLayout layoutNewMembers;

    @NonNull
    public final SettingItemLayout layoutSetting;

    @NonNull
    public final RelativeLayout rlLoginInfo;

    @NonNull
    public final TextView tvNickName;

    /**
     * Argument order must match the assignments below and the call in bind. The five
     * SettingItemLayout parameters share a type, so the compiler cannot catch a swap.
     */
    private MgLayoutMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull SettingItemLayout layoutBlockMembers,
            @NonNull SettingItemLayout layoutHotMembers, @NonNull SettingItemLayout layoutMyFav,
            @NonNull SettingItemLayout layoutNewMembers, @NonNull SettingItemLayout layoutSetting,
            @NonNull RelativeLayout rlLoginInfo, @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layoutBlockMembers = layoutBlockMembers;
        this.layoutHotMembers = layoutHotMembers;
        this.layoutMyFav = layoutMyFav;
        this.layoutNewMembers = layoutNewMembers;
        this.layoutSetting = layoutSetting;
        this.rlLoginInfo = rlLoginInfo;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgLayoutMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgLayoutMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Built with attachToRoot false so the returned value is the new root, not parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.mg_layout_mine, parent, false);
        // attachToParent set to true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgLayoutMineBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Each SettingItemLayout lookup is checked on its own, so the error names exactly
            // which of the five rows is absent.
            id = R.id.layout_block_members;
            SettingItemLayout layoutBlockMembers = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlockMembers == null) {
                break missingId;
            }

            id = R.id.layout_hot_members;
            SettingItemLayout layoutHotMembers = ViewBindings.findChildViewById(rootView, id);
            if (layoutHotMembers == null) {
                break missingId;
            }

            id = R.id.layout_my_fav;
            SettingItemLayout layoutMyFav = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyFav == null) {
                break missingId;
            }

            id = R.id.layout_new_members;
            SettingItemLayout layoutNewMembers = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewMembers == null) {
                break missingId;
            }

            id = R.id.layout_setting;
            SettingItemLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetting == null) {
                break missingId;
            }

            // The RelativeLayout is looked up seventh, so a miss here means all six earlier
            // children were found.
            id = R.id.rl_login_info;
            RelativeLayout rlLoginInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginInfo == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // any other type.
            return new MgLayoutMineBinding((LinearLayout) rootView, ivAvatar, layoutBlockMembers,
                    layoutHotMembers, layoutMyFav, layoutNewMembers, layoutSetting, rlLoginInfo,
                    tvNickName);
        }
        // For instance, a tree missing both layout_my_fav and tv_nick_name reports only
        // layout_my_fav, since the lookups stop at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
