/*
 * Realm row for one custom field. Items keep their own fields in attachments and variants keep
 * theirs in images, and AppConfig's metafield rules search those lists. A field with the same
 * description but another label does not count.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

/**
 * A stored custom field (metafield) of an item or variant: description and label name it, and
 * displayValue is its value. Metafield rules match on the first two and test the third.
 */
public class FileStorage extends RealmObject {
    public String description;
    public String label;
    public String displayValue;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }
}
