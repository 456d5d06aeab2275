/*
 * Android builds this object once per process before any activity runs. onCreate publishes it in
 * the static instance, so model code reads the preferences and the cart through
 * BelritoApplication.instance. The cart list lives only in memory and starts empty on every
 * launch.
 */
package com.belrito;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.belrito.base.model.EnabledCurrency;

import java.util.ArrayList;
import java.util.List;

import q4.CartLine;

/**
 * The app's start, created by Android from the manifest. It holds what the model layer reads: the
 * preferences, the store's language codes and default currency (filled by the store loader), and
 * the cart's lines.
 */
public class BelritoApplication extends Application {

    public static BelritoApplication instance;

    public SharedPreferences preferences;
    public ArrayList<String> languageCodes;
    public EnabledCurrency defaultCurrency;
    /**
     * getCartLines hands out this same list, so CartService changes it in place.
     */
    private final List<CartLine> cartLines = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("belrito", Context.MODE_PRIVATE);
    }

    public EnabledCurrency getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<CartLine> getCartLines() {
        return cartLines;
    }
}
