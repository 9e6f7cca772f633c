/*
 * Binds the main layout, a LinearLayout root holding a ContentLayout and a RadioLayout, to typed
 * fields. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * throws on the first one missing. A returned binding therefore never holds a null child.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.ContentLayout;
import com.pelmebex.shortplay.ui.widget.RadioLayout;

public final class MgLayoutMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentLayout layoutContent;

    @NonNull
    public final RadioLayout layoutTab;

    /**
     * Private, so bind is the only path to an instance, and it calls this only after both lookups
     * succeed.
     */
    private MgLayoutMainBinding(@NonNull LinearLayout rootView,
            @NonNull ContentLayout layoutContent, @NonNull RadioLayout layoutTab) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutTab = layoutTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mg_layout_main, parent, false);
        // attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgLayoutMainBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.layout_content;
            // findChildViewById searches inside rootView's children, so the root itself is never
            // matched against this id.
            ContentLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_tab;
            RadioLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            // Casting to LinearLayout fails with ClassCastException if the layout's root is
            // another type.
            return new MgLayoutMainBinding((LinearLayout) rootView, layoutContent, layoutTab);
        }
        // If layout_content is missing, the break happens before id is reassigned, so the message
        // names layout_content and layout_tab is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
