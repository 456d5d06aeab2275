/*
 * Persisted holder for one nullable string value, with a plain getter and setter.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class LabelValue extends RealmObject {
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
