/*
 * Single-method interface, so a lambda can implement it; CartService passes an empty array on
 * failure.
 */
package com.belrito.base.service;

/**
 * Receives the result of a service call: the objects it gives and whether it succeeded.
 */
public interface ServiceCallback {
    void onResult(Object[] objects, boolean success);
}
