package com.norrorex.zsdt.comm.listener;

public interface OnCountChangedListener {
    /**
     * Called with the new count each time it changes.
     */
    void onCountChanged(int count);
}
