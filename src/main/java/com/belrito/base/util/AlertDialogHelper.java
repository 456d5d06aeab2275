/*
 * Pairs a context with the app dialog that the click listeners close; the public dialog field is
 * unset until a caller assigns it. The static methods shape a built dialog: no cancel by the back
 * key or an outside touch, and fixed colors for its two buttons.
 */
package com.belrito.base.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import app.R;

/**
 * Holds the dialog being shown and styles it.
 */
public class AlertDialogHelper {

    public final Context context;
    public BelritoAlertDialogBuilder dialog;

    public AlertDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * The dialog closes only through its buttons.
     */
    public static void prepareDialog(BelritoAlertDialogBuilder dialog, Context context) {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static void stylePositiveButton(Context context, Button button) {
        button.setTextColor(context.getResources().getColor(R.color.alert_question));
    }

    public static void styleNegativeButton(Context context, Button button) {
        button.setTextColor(Color.DKGRAY);
    }
}
