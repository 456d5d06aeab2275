/*
 * Turns a tap into an action chosen by the number fixed at construction. The AlertDialogHelper
 * supplies both the open dialog and the context that starts the next screen. The helper's dialog
 * is read at tap time, not at construction, so it must be set before the tap. Every number but 8
 * leaves the tap without effect.
 */
package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.util.AlertDialogHelper;
import com.belrito.base.util.ContactTapTracker;

/**
 * A tap on a dialog's action button; the action number picks what it does: 8 closes the dialog and
 * dials the number, recording the tap.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final AlertDialogHelper helper;
    public final Integer id;
    public final String number;
    public final int actionType;

    public DialogActionClickListener(AlertDialogHelper helper, Integer id, String number, int actionType) {
        this.helper = helper;
        this.id = id;
        this.number = number;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        if (actionType == 8) {
            helper.dialog.dismiss();
            // The tracker gets the id and number with no title, and the tap is logged before the
            // dialer starts.
            ContactTapTracker.getInstance().trackTap(id, null, number);
            // ACTION_DIAL fills in the number but places no call, so no call permission is needed.
            helper.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }
}
