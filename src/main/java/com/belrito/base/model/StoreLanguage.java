/*
 * Realm-stored language entry whose Gson field names match the JSON keys locale, primary and
 * published; the flags are boxed Booleans so a missing JSON value stays null instead of becoming
 * false.
 */
package com.belrito.base.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * StoreLanguage
 *
 * @desc This model defines StoreLanguage object
 */
public class StoreLanguage extends RealmObject {

    @SerializedName("locale")
    private String locale;
    @SerializedName("primary")
    private Boolean primary;
    @SerializedName("published")
    private Boolean published;

    /**
     * Sets every field to null explicitly, so an unset flag reads as null, not false.
     */
    public StoreLanguage(){
        this.setLocale(null);
        this.setPrimary(null);
        this.setPublished(null);
    }

    public String getLocale() {
        return locale;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

}
