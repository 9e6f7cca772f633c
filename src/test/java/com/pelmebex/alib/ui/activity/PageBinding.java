/*
 * Builds PageFragment's views in code, a FrameLayout root holding one TextView title, and returns
 * them through a static inflate(inflater, parent, attach) like a generated binding's.
 */
package com.pelmebex.alib.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** A binding as the generated ones are: static inflate(inflater, parent, attach). */
public class PageBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView title;

    private PageBinding(FrameLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    /**
     * The parent is used only when attach is true, so it may be null otherwise.
     */
    public static PageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView title = new TextView(inflater.getContext());
        root.addView(title);
        if (attach) parent.addView(root);
        return new PageBinding(root, title);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
