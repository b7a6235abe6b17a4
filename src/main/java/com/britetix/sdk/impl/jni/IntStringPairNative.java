/*
 * Package-private pair of an int key and a String value.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class IntStringPairNative {
    int key;
    String value;
}
