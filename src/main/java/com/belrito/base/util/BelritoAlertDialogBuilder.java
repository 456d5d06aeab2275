/*
 * An AlertDialog subclass, not a builder, that sets its title, message, icon and two buttons in
 * its constructor. The buttons get the platform OK and Cancel texts with null listeners, so a tap
 * only closes the dialog until a caller sets its own listener.
 */
package com.belrito.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

/**
 * The app's alert dialog: a title, a message and an icon, with a positive and a negative button
 * whose text, style and listener the caller sets after show().
 */
public class BelritoAlertDialogBuilder extends AlertDialog {

    public BelritoAlertDialogBuilder(Context context, String title, String message, int icon) {
        super(context);
        setTitle(title);
        setMessage(message);
        setIcon(icon);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    /**
     * getButton gives null before show(), because the button views are made then.
     */
    public Button getPositiveButton() {
        return getButton(BUTTON_POSITIVE);
    }

    public Button getNegativeButton() {
        return getButton(BUTTON_NEGATIVE);
    }
}
