package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the RippleView that the served NiftyDialogEffects AAR lacks: a TextView, which is
 * all its users call.
 */
public class RippleView extends TextView {

    /**
     * Draws no ripple when touched, unlike the library's view.
     */
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
