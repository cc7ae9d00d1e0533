/*
 * Builds toasts with either of Toast's two fixed durations.
 */
package com.norrorex.zsdt.comm.view.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * A brief message. It is shown by the application, so it stays when the calling screen closes.
 */
public class MessageDialog {

    /**
     * @param shortTime true for the short duration, false for the long one
     */
    public static Toast create(Context context, String message, boolean shortTime) {
        // The toast is returned without being shown; the caller must call show() on it.
        return Toast.makeText(context.getApplicationContext(), message,
                shortTime ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }
}
