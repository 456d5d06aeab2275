/*
 * Realm-stored bundle of display flags and a mode string, read and written through plain getters
 * and setters.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class DisplaySettings extends RealmObject {

    public boolean visible;
    public boolean enabled;
    public String mode;
    public boolean featured;

    /**
     * Seeds mode with "DEFAULT" so a new instance never starts with a null mode; the three boolean
     * flags keep Java's default of false.
     */
    public DisplaySettings(){
        setMode("DEFAULT");
    }

    public boolean isVisible() {
        return visible;
    }

    public String getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

}
