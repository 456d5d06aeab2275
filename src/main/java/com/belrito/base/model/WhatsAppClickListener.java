/*
 * Built per contact detail, together with the context that starts the chat. On a tap it logs the
 * detail's id, title and raw value, then opens the WhatsApp address built from the number.
 */
package com.belrito.base.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.util.ContactTapTracker;

/**
 * A tap on a contact row's WhatsApp detail: opens a WhatsApp chat with the detail's number, written
 * with digits only. An empty value does nothing.
 */
public final class WhatsAppClickListener implements View.OnClickListener {

    public final ContactItem item;
    public final ContactDetail source;
    public final Context context;

    public WhatsAppClickListener(ContactItem item, ContactDetail source, Context context) {
        this.item = item;
        this.source = source;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(source.getValue())) {
            ContactTapTracker.getInstance().trackTap(source.getId(), source.getTitle(), source.getValue());
            // Removes everything but ASCII digits, so "+12 (345) 678" becomes "12345678"; the
            // tracker has already received the raw value.
            String number = source.getValue().replaceAll("[^0-9]", "");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number)));
        }
    }
}
