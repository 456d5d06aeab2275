/*
 * Realm-stored key and value pair for one variant choice, also carrying the id of its variant type
 * and enabled and selected flags. Equality and hashing use only the key and value.
 */
package com.belrito.base.model;

import java.util.Objects;

import io.realm.RealmObject;

public class ItemVariantInfo extends RealmObject {

    public String variantTypeId;
    public String key;
    public String value;
    public boolean enabled;
    public boolean selected;

    public String getVariantTypeId() {
        return variantTypeId;
    }

    public void setVariantTypeId(String variantTypeId) {
        this.variantTypeId = variantTypeId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets key and value to null and both flags to false; variantTypeId is not touched and keeps
     * its default.
     */
    public ItemVariantInfo() {
        setKey(null);
        setValue(null);
        setEnabled(false);
        setSelected(false);
    }

    /**
     * Compares key and value with Objects.equals, so null matches null, and ignores variantTypeId,
     * enabled and selected. For example, two entries with key "size" and value "L" are equal even
     * when only one is selected.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ItemVariantInfo info = (ItemVariantInfo) o;
        return Objects.equals(getKey(), info.getKey()) &&
                Objects.equals(getValue(), info.getValue());
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal entries always get the same
        // hash code.
        return Objects.hash(getKey(), getValue());
    }

    @Override
    public final String toString() {
        return "ItemVariantInfo{" +
                "variantTypeId='" + getVariantTypeId() + '\'' +
                ", key='" + getKey() + '\'' +
                ", value='" + getValue() + '\'' +
                ", enabled=" + isEnabled() +
                ", selected=" + isSelected() +
                '}';
    }
}
