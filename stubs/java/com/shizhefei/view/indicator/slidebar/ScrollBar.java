package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/**
 * Stand-in for ViewPagerIndicator's ScrollBar (not served): the slider drawn at the selected tab.
 */
public interface ScrollBar {

    /**
     * Only CENTENT of the library's gravities.
     */
    enum Gravity {
        /**
         * Behind the selected tab, centred on it.
         */
        CENTENT
    }

    View getSlideView();
}
