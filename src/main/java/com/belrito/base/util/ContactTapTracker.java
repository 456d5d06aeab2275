/*
 * Eager singleton with no state beyond its log tag. getInstance always gives the same object, and
 * trackTap writes one info line per tap.
 */
package com.belrito.base.util;

import android.util.Log;

/**
 * The app's one tracker of contact taps; each tap goes to the Android log.
 */
public final class ContactTapTracker {

    private static final String TAG = "ContactTap";
    private static final ContactTapTracker INSTANCE = new ContactTapTracker();

    private ContactTapTracker() {
    }

    public static ContactTapTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Records a tap on the contact detail with this id and title, and the value it opened.
     */
    public void trackTap(Integer id, String title, String value) {
        // Null parts print as "null", so a tap without a title shows title=null.
        Log.i(TAG, "id=" + id + " title=" + title + " value=" + value);
    }
}
