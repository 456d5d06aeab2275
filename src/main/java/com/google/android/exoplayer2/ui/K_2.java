package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.model.ContactDetail;
import com.belrito.base.model.ContactItem;
import com.google.gson.internal.bind.j_2;

/**
 * A tap on a contact row's WhatsApp detail: opens a WhatsApp chat with the detail's number, written
 * with digits only. An empty value does nothing.
 */
public final class K_2 implements View.OnClickListener {

    public final ContactItem item;
    public final ContactDetail source;
    public final Context context;

    public K_2(ContactItem item, ContactDetail source, Context context) {
        this.item = item;
        this.source = source;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(source.getValue())) {
            j_2.C().V(source.getId(), source.getTitle(), source.getValue());
            String number = source.getValue().replaceAll("[^0-9]", "");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number)));
        }
    }
}
