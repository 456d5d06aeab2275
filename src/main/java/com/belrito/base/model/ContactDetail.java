/*
 * Realm-stored entry that the contact click listeners read on a tap. They skip it when value is
 * empty, pass id, title and value to ContactTapTracker, and build the opened address from value.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

/**
 * One contact entry of a ContactItem. type picks the icon and the action, text is shown, and value
 * is what the action opens (a link, an address, a number).
 */
public class ContactDetail extends RealmObject {
    /**
     * Boxed, so it can be null; it reaches the tracker as is and is logged as "null".
     */
    public Integer id;
    public String type;
    public String title;
    public String text;
    public String value;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
