/*
 * Binds a LinearLayout-rooted layout holding a ChatRecyclerView, a RefreshLoadLayout and a
 * Stateful2Layout; the first two come from the com.pelmebex.alib package. inflate feeds bind,
 * which finds the three children in that order and throws on the first one missing. Otherwise it
 * returns a binding with all three set.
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

import com.pelmebex.alib.ui.widget.RefreshLoadLayout;
import com.pelmebex.alib.ui.widget.help.ChatRecyclerView;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.Stateful2Layout;

public final class MgLayoutOneMetaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChatRecyclerView recyclerview;

    @NonNull
    public final RefreshLoadLayout refresh;

    @NonNull
    public final Stateful2Layout viewflipper;

    /**
     * Private so the only instances come from bind, after all three lookups succeed.
     */
    private MgLayoutOneMetaBinding(@NonNull LinearLayout rootView,
            @NonNull ChatRecyclerView recyclerview, @NonNull RefreshLoadLayout refresh,
            @NonNull Stateful2Layout viewflipper) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.refresh = refresh;
        this.viewflipper = viewflipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgLayoutOneMetaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgLayoutOneMetaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the new root that bind
        // expects. attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.mg_layout_one_meta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgLayoutOneMetaBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.recyclerview;
            ChatRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh;
            RefreshLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.viewflipper;
            Stateful2Layout viewflipper = ViewBindings.findChildViewById(rootView, id);
            if (viewflipper == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new MgLayoutOneMetaBinding((LinearLayout) rootView, recyclerview, refresh,
                    viewflipper);
        }
        // If recyclerview is found but refresh is not, id is R.id.refresh here and viewflipper is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
