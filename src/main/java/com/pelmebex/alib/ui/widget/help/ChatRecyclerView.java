/*
 * Plain RecyclerView subclass; its only constructor takes (Context, AttributeSet), the form that
 * layout inflation uses.
 */
package com.pelmebex.alib.ui.widget.help;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局中使用的 RecyclerView
 */
public class ChatRecyclerView extends RecyclerView {

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
