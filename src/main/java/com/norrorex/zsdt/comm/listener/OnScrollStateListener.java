package com.norrorex.zsdt.comm.listener;

public interface OnScrollStateListener {
    /**
     * Reports the new scroll position, only the old X value, and whether the scroll state changed.
     */
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, boolean scrollStateChanged);
}
