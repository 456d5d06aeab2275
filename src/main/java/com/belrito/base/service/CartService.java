/*
 * Static entry points that change the in-memory cart list owned by BelritoApplication. They reach
 * it through the static instance, so the application must have started first. addToCart reads the
 * variant from Realm's default instance and wraps its ids in the cart's objects, while
 * removeCartLine walks the list by line id. Both report through ServiceCallback before returning.
 */
package com.belrito.base.service;

import android.content.Context;

import com.belrito.BelritoApplication;
import com.belrito.base.model.ItemVariant;

import java.util.Iterator;
import java.util.UUID;

import database.RealmHelper;
import io.realm.Realm;
import q4.CartId;
import q4.CartLine;
import q4.CartProduct;
import q4.CartVariant;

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
        // The variant id and its item id become CartIds. The line's merchandise is this
        // CartVariant, whose product holds only the item id.
        CartVariant merchandise = new CartVariant(new CartId(variant.getId()), new CartProduct(new CartId(variant.getItemId())));
        // A random UUID becomes the line id, so adding the same variant twice gives two separate
        // lines rather than a larger quantity. The quantity is stored as given.
        CartLine line = new CartLine(new CartId(UUID.randomUUID().toString()), merchandise, quantity);
        BelritoApplication.instance.getCartLines().add(line);
        callback.onResult(new Object[]{line}, true);
    }

    /**
     * Removes the line with this id. The app's own cart needs no context, and callers pass null.
     */
    public static void removeCartLine(ServiceCallback callback, String lineId, Context context) {
        // Removing through the iterator keeps the loop valid; calling list.remove inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<CartLine> lines = BelritoApplication.instance.getCartLines().iterator();
        while (lines.hasNext()) {
            CartLine line = lines.next();
            // Exact string match on the stored id's value, so a null lineId matches no line.
            if (line.getId().value.equals(lineId)) {
                lines.remove();
                callback.onResult(new Object[]{line}, true);
                return;
            }
        }
        callback.onResult(new Object[0], false);
    }
}
