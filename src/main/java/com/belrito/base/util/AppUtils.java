/*
 * Static helpers with no state. The URL check needs both an http or https scheme and the WEB_URL
 * pattern, and the other helper starts the messaging app.
 */
package com.belrito.base.util;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.webkit.URLUtil;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * An http or https address that is a well-formed web URL.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Opens the device's messaging app.
     */
    public static void performDefaultAction(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
