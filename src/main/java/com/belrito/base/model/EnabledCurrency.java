/*
 * Plain Gson-filled holders for currency settings: an EnabledCurrency with its nested Country
 * list, and a RoundingRule for price fractions. BelritoApplication keeps one EnabledCurrency as
 * the store's default.
 */
package com.belrito.base.model;

import java.util.List;

/**
 * A currency the store sells in, parsed by Gson from the multi-currency plugin's settings, with the
 * countries that use it.
 */
public class EnabledCurrency {
    public String code;
    /**
     * Null when the settings omit the list, since Gson leaves absent keys unset.
     */
    public List<Country> countries;

    public String getCode() {
        return code;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public static class Country {
        public String code;

        public String getCode() {
            return code;
        }
    }

    /**
     * Rounds a price's fractional part: a fraction between min and max becomes value, shown with
     * precision digits when precision is set.
     */
    public static class RoundingRule {
        public double min;
        public double max;
        public double value;
        /**
         * Boxed, so a missing precision stays null and differs from an explicit zero.
         */
        public Integer precision;

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public double getValue() {
            return value;
        }

        public Integer getPrecision() {
            return precision;
        }
    }
}
