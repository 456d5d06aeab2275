/*
 * Realm-stored option with six independent text fields (label, title, subtitle, description, code,
 * hint), each exposed through its own getter and setter with no validation or defaults.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class OptionItem extends RealmObject {

    public String description;
    public String label;
    public String title;
    public String subtitle;
    /**
     * Stored as given; this class does no format or uniqueness check, so duplicate or null codes
     * are accepted.
     */
    public String code;
    public String hint;
    public String getLabel() { return label; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getDescription() { return description; }

    public void setLabel(String label) { this.label = label; }
    public void setTitle(String title) { this.title = title; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getCode() {
        return code;
    }

    public void setDescription(String description) { this.description = description; }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
