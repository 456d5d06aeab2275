package com.google.gson.internal.bind;

import android.util.Log;

/**
 * The app's one tracker of contact taps; each tap goes to the Android log.
 */
public final class j_2 {

    private static final String TAG = "ContactTap";
    private static final j_2 INSTANCE = new j_2();

    private j_2() {
    }

    public static j_2 C() {
        return INSTANCE;
    }

    /**
     * Records a tap on the contact detail with this id and title, and the value it opened.
     */
    public void V(Integer id, String title, String value) {
        Log.i(TAG, "id=" + id + " title=" + title + " value=" + value);
    }
}
