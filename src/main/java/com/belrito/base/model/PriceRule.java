/*
 * Realm model class that stores no fields of its own.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class PriceRule extends RealmObject {
}
