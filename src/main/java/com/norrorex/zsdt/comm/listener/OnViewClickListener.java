/*
 * Callback that hands over the clicked View through onViewClick.
 */
package com.norrorex.zsdt.comm.listener;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View v);
}
