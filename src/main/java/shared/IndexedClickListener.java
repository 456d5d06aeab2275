/*
 * Built per contact detail with a fixed action number and a context. On a tap with number 7 and a
 * value, it logs the detail's id, title and value and opens the Messenger address ending in that
 * value. Unlike the WhatsApp listener, the value is used as is, so "shop.page" stays "shop.page".
 */
package shared;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.model.ContactDetail;
import com.belrito.base.model.ContactItem;
import com.belrito.base.util.ContactTapTracker;

/**
 * A tap on a contact row's detail; the action number picks what it does: 7 opens a Messenger chat
 * with the detail's value (a page or user name). An empty value does nothing.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final ContactItem item;
    public final ContactDetail source;
    public final Context context;
    public final int actionType;

    public IndexedClickListener(ContactItem item, ContactDetail source, Context context, int actionType) {
        this.item = item;
        this.source = source;
        this.context = context;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        // Both tests must pass, so any other number, or a null or empty value, returns without
        // logging.
        if (actionType == 7 && !TextUtils.isEmpty(source.getValue())) {
            ContactTapTracker.getInstance().trackTap(source.getId(), source.getTitle(), source.getValue());
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/" + source.getValue())));
        }
    }
}
