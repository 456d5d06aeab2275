/*
 * Plain holder that Gson fills by field name. With no setters, its values come from parsing or
 * direct field writes.
 */
package com.belrito.base.model;

/**
 * A country's default currency, parsed by Gson from the multi-currency plugin's settings.
 */
public class CountryCurrency {
    public String countryCode;
    public String currencyCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
