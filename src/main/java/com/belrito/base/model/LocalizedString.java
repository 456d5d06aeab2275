/*
 * Realm-stored key and value string pair with plain accessors; neither field is checked or
 * defaulted, so either may be null.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class LocalizedString extends RealmObject {

    public String key;
    public String value;

    public void setValue(String value) { this.value = value; }

    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public String getKey() { return key; }

}
