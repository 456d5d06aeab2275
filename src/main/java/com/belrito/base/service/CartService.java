package com.belrito.base.service;

import android.content.Context;

import com.belrito.BelritoApplication;
import com.belrito.base.model.ItemVariant;

import java.util.Iterator;
import java.util.UUID;

import database.RealmHelper;
import io.realm.Realm;
import q4.s;
import q4.t;
import q4.v;
import q4.w2_2;

/**
 * Changes the cart, which the app keeps in BelritoApplication.getCartLines(). Each call ends in its
 * callback: the changed line and true, or no objects and false.
 */
public final class CartService {

    private CartService() {
    }

    /**
     * Adds a line holding the stored variant; its product is the variant's item. An unknown variant
     * adds nothing.
     */
    public static void addToCart(ServiceCallback callback, String variantId, int quantity) {
        ItemVariant variant = RealmHelper.getItemVariantById(Realm.getDefaultInstance(), variantId);
        if (variant == null) {
            callback.onResult(new Object[0], false);
            return;
        }
        w2_2 merchandise = new w2_2(new s(variant.getId()), new t(new s(variant.getItemId())));
        v line = new v(new s(UUID.randomUUID().toString()), merchandise, quantity);
        BelritoApplication.instance.getCartLines().add(line);
        callback.onResult(new Object[]{line}, true);
    }

    /**
     * Removes the line with this id. The app's own cart needs no context, and callers pass null.
     */
    public static void removeCartLine(ServiceCallback callback, String lineId, Context context) {
        Iterator<v> lines = BelritoApplication.instance.getCartLines().iterator();
        while (lines.hasNext()) {
            v line = lines.next();
            if (line.getId().a.equals(lineId)) {
                lines.remove();
                callback.onResult(new Object[]{line}, true);
                return;
            }
        }
        callback.onResult(new Object[0], false);
    }
}
