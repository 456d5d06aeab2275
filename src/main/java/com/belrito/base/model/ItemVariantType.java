/*
 * Realm model class with no stored fields of its own.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class ItemVariantType extends RealmObject {
}
