/*
 * Realm-stored named option holding a list of string values, a nullable sort order, and a string
 * code and type. Item and ItemVariant both keep lists of these, and ItemVariant also uses the type
 * for its attributes.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ItemOption extends RealmObject {
    public String name;
    /**
     * Values keep their list order, and the list may hold the same string more than once.
     */
    public RealmList<String> values;
    /**
     * Boxed Integer, so an option can have no sort order at all.
     */
    public Integer sortOrder;
    public String code;
    public String type;

    public ItemOption() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<String> getValues() {
        return values;
    }

    public void setValues(RealmList<String> values) {
        this.values = values;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
