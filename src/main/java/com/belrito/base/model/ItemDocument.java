/*
 * Realm-stored document entry made of a name and a url string, with plain accessors and an empty
 * constructor.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class ItemDocument extends RealmObject {

    public String name;
    public String url;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }
    public ItemDocument() {
    }
}
