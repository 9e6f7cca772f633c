/*
 * Binds the loading-footer layout to typed fields. Both inflate overloads build the view tree and
 * pass it to bind, which looks up the progress bar and text children by id and throws if either is
 * absent. The root is held privately and exposed only through getRoot, typed as LoadingFooter.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.LoadingFooter;

public final class MgLayoutCmLoadingFooterBinding implements ViewBinding {
    @NonNull
    private final LoadingFooter rootView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView text;

    private MgLayoutCmLoadingFooterBinding(@NonNull LoadingFooter rootView,
            @NonNull ProgressBar progressbar, @NonNull TextView text) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.text = text;
    }

    @Override
    @NonNull
    public LoadingFooter getRoot() {
        return rootView;
    }

    @NonNull
    public static MgLayoutCmLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgLayoutCmLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root rather than
        // parent, so bind gets the right view. If attachToParent is true with a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.mg_layout_cm_loading_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgLayoutCmLoadingFooterBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LoadingFooter, such as a
            // view from a different layout.
            return new MgLayoutCmLoadingFooterBinding((LoadingFooter) rootView, progressbar, text);
        }
        // If progressbar is found but text is not, id still holds R.id.text here, so the message
        // names a resource ending in id/text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
