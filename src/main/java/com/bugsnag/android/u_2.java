/*
 * Interface of three no-argument methods returning a String, a boolean and nothing.
 */
package com.bugsnag.android;

public interface u_2 {

    String w();

    boolean u();

    void p();
}
