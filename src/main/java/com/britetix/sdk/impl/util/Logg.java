/*
 * Each static method hands its tag, message and any Throwable unchanged to the android.util.Log
 * call of the same level; nothing is filtered or formatted.
 */
package com.britetix.sdk.impl.util;

import android.util.Log;

/**
 * The SDK's log calls, passed on to the platform log under the caller's tag.
 */
public final class Logg {
    /**
     * Private, so Logg is used only through its static methods.
     */
    private Logg() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
