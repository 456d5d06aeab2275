/*
 * Static helpers over app state: the default locale, a preference flag read through the
 * application instance, and currency formatting for that locale.
 */
package com.belrito.base.util;

import android.text.TextUtils;

import com.belrito.BelritoApplication;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /**
     * Set in the app's preferences where Facebook must not be reached; it overrides the plugin.
     */
    public static boolean isFacebookBlocked() {
        // Reads false when the key was never stored.
        return BelritoApplication.instance.preferences.getBoolean("facebookBlocked", false);
    }

    /**
     * Formats the price for the default locale, in the given currency when one is given.
     */
    public static String formatPrice(Double price, String currencyCode) {
        // With en_US as the default, 12.5 and "USD" give "$12.50". A null or empty code keeps the
        // locale's own currency, and Currency.getInstance throws IllegalArgumentException for an
        // unknown code.
        NumberFormat format = NumberFormat.getCurrencyInstance(getDefaultLocale());
        if (!TextUtils.isEmpty(currencyCode)) {
            format.setCurrency(Currency.getInstance(currencyCode));
        }
        return format.format(price);
    }
}
