/*
 * Realm-stored status record with a string label and boxed Boolean enabled and featured flags, so
 * each flag can be true, false or null. It has only plain accessors and the implicit constructor.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class ItemStatus extends RealmObject {
    public Boolean enabled;
    public Boolean featured;
    public String label;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }


}
