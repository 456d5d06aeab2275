/*
 * Persisted pair of contact details that binds itself onto two text views. Each detail's type
 * string picks a click listener, an icon or a text, and an optional color string tints icons and
 * text. bindViews sends each slot to bindIcon when the view is an ImageView at runtime and to
 * bindText otherwise. bindClickListener attaches behaviour separately and is called for each view
 * on its own. Types are matched by exact, case-sensitive string comparison, so a type spelled
 * differently matches no branch, and equality and hashing rest on position alone.
 */
package com.belrito.base.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.belrito.base.view.BelritoTextView;

import app.R;

import io.realm.Realm;
import io.realm.RealmObject;

public class ContactItem extends RealmObject {
    /**
     * Sole key of equals and hashCode, so two items at the same position compare equal even when
     * their details differ.
     */
    public int position;
    /**
     * Either detail may be null; bindViews then skips that slot and bindClickListener hides the
     * view passed for it.
     */
    public ContactDetail first;
    public ContactDetail second;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ContactDetail getFirst() {
        return first;
    }

    public void setFirst(ContactDetail first) {
        this.first = first;
    }

    public ContactDetail getSecond() {
        return second;
    }

    public void setSecond(ContactDetail second) {
        this.second = second;
    }

    /**
     * Chooses a listener by exact type match. A null item or null type hides the view. A type
     * matching no branch, including an empty string, leaves the view's visibility and any earlier
     * listener unchanged. Several types share QuickActionClickListener and differ only in the
     * integer passed with them (0 to 5 here). The listeners for WHATSAPP and FACEBOOK_MESSENGER
     * also receive this ContactItem.
     */
    public final void bindClickListener(Context context, BelritoTextView view, ContactDetail item) {
        if (item == null || item.getType() == null) {
            view.setVisibility(View.GONE);
            return;
        }

        if (item.getType().equals("FACEBOOK")) {
            view.setOnClickListener(new QuickActionClickListener(item, context, 0));
        } else if (item.getType().equals("TWITTER")) {
            view.setOnClickListener(new QuickActionClickListener(item, context, 1));
        } else if (item.getType().equals("MAP")) {
            view.setOnClickListener(new QuickActionClickListener(item, context, 2));
        } else if (item.getType().equals("PHONE")) {
            view.setOnClickListener(new QuickActionClickListener(item, context, 3));
        } else if (item.getType().equals("EMAIL")) {
            view.setOnClickListener(new QuickActionClickListener(item, context, 4));
        } else if (item.getType().equals("WHATSAPP")) {
            view.setOnClickListener(new WhatsAppClickListener(this, item, context));
        } else if (item.getType().equals("INSTAGRAM")) {
            view.setOnClickListener(new SocialLinkClickListener(item, context, 0));
        } else if (item.getType().equals("URL")) {
            view.setOnClickListener(new SocialLinkClickListener(item, context, 1));
        } else if (item.getType().equals("FACEBOOK_MESSENGER")) {
            view.setOnClickListener(new shared.IndexedClickListener(this, item, context, 7));
        } else if (item.getType().equals("SHOPNEY_MESSAGE")) {
            view.setOnClickListener(new QuickActionClickListener(item, context, 5));
        }
    }

    /**
     * Chooses an icon by type. The item must be non-null. An empty or null type hides the image
     * view. INSTAGRAM and unrecognised types have no branch here, so the view keeps whatever
     * drawable it already had. A non-null color tints the icon.
     */
    public static void bindIcon(Context context, ImageView imageView, ContactDetail item, String color) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the view; item itself is
        // dereferenced without a null check.
        if(TextUtils.isEmpty(item.getType())) {
            imageView.setVisibility(View.GONE);
            return;
        }

        if(item.getType().equals("FACEBOOK")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.facebook);
            // Wrapping and then mutating before tinting puts the tint on this drawable instance
            // instead of the constant state shared by drawables loaded from the same resource.
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty one.
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("TWITTER")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.twitter);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("MAP")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.pin);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("PHONE")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.phone);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("EMAIL")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.message);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("WHATSAPP")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.whatsapp);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("URL")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.link);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("SHOPNEY_MESSAGE")) {
            // Same drawable as the EMAIL branch and the branch below, so these three types share
            // one icon and differ only in their click listeners.
            Drawable drawable = context.getResources().getDrawable(R.drawable.message);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        } else if(item.getType().equals("FACEBOOK_MESSENGER")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.message);
            if(color != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(color));
            }
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Sets the text color first, even when the view is then hidden, and requires a non-null item.
     * A realm is opened on each call and closed when the try block ends. Because of the &&
     * short-circuit, the store settings are read only for the message type tested here. Example:
     * type "EMAIL" sets the detail's text; the message type with messaging disabled hides the
     * view; a null or "" type hides it.
     */
    public static void bindText(BelritoTextView textView, ContactDetail item, String color) {
        if(color != null)
            textView.setTextColor(Color.parseColor(color));

        // In-app messages are only shown when messaging is enabled in the stored settings
        try (Realm realm = Realm.getDefaultInstance()) {
            if(TextUtils.isEmpty(item.getType()) ||
                    (item.getType()!= null &&
                            (item.getType().equals("SHOPNEY_MESSAGE") && !database.RealmHelper.getStoreSettings(realm).isMessagingEnabled()))) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(item.getText());
            }
        }
    }

    /**
     * Binds each slot as an icon or as text, depending on its runtime type. The casts through
     * Object let the ImageView check compile against a BelritoTextView parameter. A null detail
     * leaves its slot untouched rather than hidden.
     */
    public final void bindViews(Context context, BelritoTextView first, BelritoTextView second, String color) {
        if((Object) first instanceof ImageView) {
            if(getFirst() != null) {
                bindIcon(context, (ImageView) (Object) first, getFirst(), color);
            }
        } else {
            if(getFirst() != null) {
                bindText(first, getFirst(), color);
            }
        }
        // The second slot is bound independently of the first, so one slot can show an icon while
        // the other shows text.
        if((Object) second instanceof ImageView) {
            if(getSecond() != null) {
                bindIcon(context, (ImageView) (Object) second, getSecond(), color);
            }
        } else {
            if(getSecond() != null) {
                bindText(second, getSecond(), color);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // An exact class match is required, so an instance of a subclass never equals a
        // ContactItem, even at the same position.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ContactItem that = (ContactItem) obj;
        return getPosition() == that.getPosition();
    }

    @Override
    public final int hashCode() {
        // Returns position unchanged, which keeps it consistent with equals; an item at position 3
        // hashes to 3.
        return getPosition();
    }
}
