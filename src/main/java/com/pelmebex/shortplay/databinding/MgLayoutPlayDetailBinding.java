/*
 * Binds a LinearLayout-rooted layout with a BackImageView child and a FrameLayout child to typed
 * fields. inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one absent.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.BackImageView;

public final class MgLayoutPlayDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BackImageView ivTitleBack;

    @NonNull
    public final FrameLayout layoutContent;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private MgLayoutPlayDetailBinding(@NonNull LinearLayout rootView,
            @NonNull BackImageView ivTitleBack, @NonNull FrameLayout layoutContent) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.layoutContent = layoutContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgLayoutPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgLayoutPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the new root, not parent, reaches bind. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.mg_layout_play_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgLayoutPlayDetailBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_title_back;
            BackImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.layout_content;
            // A view with this id that is not a FrameLayout fails the implicit cast with
            // ClassCastException rather than yielding null.
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            return new MgLayoutPlayDetailBinding((LinearLayout) rootView, ivTitleBack,
                    layoutContent);
        }
        // With iv_title_back absent, the break comes at the first check and the message names
        // iv_title_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
