/*
 * Holds the helper and the number, and reads the helper's dialog only on a tap, so the dialog must
 * be set by then. Numbers other than 6 do nothing.
 */
package com.belrito.base.util;

import android.view.View;

/**
 * A tap on a dialog button; the action number picks what it does: 6 closes the dialog.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final AlertDialogHelper helper;
    public final int actionType;

    public DialogButtonClickListener(AlertDialogHelper helper, int actionType) {
        this.helper = helper;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        if (actionType == 6) {
            helper.dialog.dismiss();
        }
    }
}
