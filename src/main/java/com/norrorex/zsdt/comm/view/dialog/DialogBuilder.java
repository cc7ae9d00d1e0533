/*
 * Fluent wrapper over AlertDialog.Builder: each setter passes its resource id on and returns the
 * wrapper, and show builds and displays the dialog. Button clicks reach an OnViewClickListener
 * with the clicked Button itself rather than DialogInterface's button index.
 */
package com.norrorex.zsdt.comm.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norrorex.zsdt.comm.listener.OnViewClickListener;

/**
 * Confirmation dialog with a title, a message and up to two buttons.
 */
public class DialogBuilder {
    private final AlertDialog.Builder builder;

    /**
     * Private, so instances come only from create.
     */
    private DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public DialogBuilder setMessage(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, OnViewClickListener listener) {
        builder.setPositiveButton(textId, toClickListener(listener));
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, OnViewClickListener listener) {
        builder.setNegativeButton(textId, toClickListener(listener));
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /**
     * Each call builds and shows a new dialog from the same settings.
     */
    public AlertDialog show() {
        return builder.show();
    }

    // The listener gets the button that was clicked
    private static DialogInterface.OnClickListener toClickListener(final OnViewClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the pressed button's constant, such as BUTTON_POSITIVE, and getButton
                // turns it into the Button view; the cast holds because the builder only makes
                // AlertDialogs.
                listener.onViewClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
