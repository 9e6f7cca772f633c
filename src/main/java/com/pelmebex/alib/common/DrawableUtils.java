/*
 * Builds state-list and rounded solid drawables in code. A StateListDrawable uses the first added
 * state set that matches the view's state. So the specific sets are added first, and the empty
 * set, which matches every state, comes last.
 */
package com.pelmebex.alib.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {

    /**
     * 按下时 pressed, 其余 normal
     */
    public static Drawable make2State(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // Added after the pressed entry, because the empty set matches every state and would hide
        // the pressed drawable if it came first.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * 禁用 > 按下 > 选中 > 普通; 为 null 的状态不加
     */
    public static Drawable makeState(Drawable normal, Drawable pressed, Drawable selected, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        if (disabled != null) {
            // A negative attribute means that state must be absent, so this entry matches a
            // disabled view.
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        if (pressed != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        if (selected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        // When normal is null there is no catch-all entry, so a view matching none of the added
        // states gets no drawable.
        if (normal != null) {
            drawable.addState(new int[]{}, normal);
        }
        return drawable;
    }

    /**
     * 圆角纯色, radius 单位像素
     */
    public static Drawable getRoundSolid(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // One radius applies to all four corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
