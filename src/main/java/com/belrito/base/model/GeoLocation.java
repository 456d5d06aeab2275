/*
 * Realm-stored latitude and longitude as boxed Float values with plain getters and setters; the
 * empty constructor sets nothing, so both coordinates start null.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class GeoLocation extends RealmObject {

    public Float latitude;
    public Float longitude;

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public GeoLocation() {

    }
}
