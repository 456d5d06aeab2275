/*
 * Realm-stored link record with a string type, url and code plus an enabled flag, all reached
 * through plain getters and setters.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class ItemLink extends RealmObject {

    public String type;
    public String url;
    public String code;
    /**
     * Primitive flag, so a new link stays disabled until setEnabled(true) is called.
     */
    public boolean enabled;

    public ItemLink() {

    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
