/*
 * Realm row with one text field. Callers must parse amount and handle null themselves, since no
 * number is kept.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

/**
 * Stock status of a variant. amount is a number held as text, and may be null.
 */
public class StockStatus extends RealmObject {
    public String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
