/*
 * Public fields with no constructor or accessors; the static instance stays null until assigned.
 */
package com.belrito.base.model;

/**
 * A price after rounding and the precision to show it with. AppConfig.roundPriceByRules shares one
 * instance.
 */
public class RoundedPrice {
    public static RoundedPrice instance;

    public double price;
    public int precision;
}
