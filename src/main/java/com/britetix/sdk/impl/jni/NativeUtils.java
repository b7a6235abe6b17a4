package com.britetix.sdk.impl.jni;

public class NativeUtils {
    /**
     * Package-private, so only code in this package can create one.
     */
    NativeUtils() {
    } // Prevent instantiation from the outside
}
