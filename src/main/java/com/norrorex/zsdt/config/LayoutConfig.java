/*
 * Holds the stacked card layout's settings as static fields shared across the app.
 */
package com.norrorex.zsdt.config;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stacked card layout: how many cards show, how much each card behind shrinks, and how far it
 * drops.
 */
public class LayoutConfig {
    public static int spanCount = 4;
    public static float ratio = 0.05f;
    /**
     * 0 until init runs; after that it holds 15 dp in pixels, for example 30 at a density of 2.
     */
    public static int marginPx;

    public static void init(Context context) {
        marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }
}
