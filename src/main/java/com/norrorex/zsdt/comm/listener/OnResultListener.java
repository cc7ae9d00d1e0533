/*
 * Callback that receives one integer result code when an action finishes.
 */
package com.norrorex.zsdt.comm.listener;

public interface OnResultListener {
    /**
     * Called with the result code, 0 for success.
     */
    void onResult(int code);
}
