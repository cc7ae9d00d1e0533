package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for ViewPagerIndicator's LayoutBar (not served): a slider inflated from a layout.
 */
public class LayoutBar implements ScrollBar {

    private final View slideView;

    /**
     * Gravity is ignored here, unlike the library's LayoutBar.
     */
    public LayoutBar(Context context, int layoutId, Gravity gravity) {
        slideView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public View getSlideView() {
        return slideView;
    }
}
