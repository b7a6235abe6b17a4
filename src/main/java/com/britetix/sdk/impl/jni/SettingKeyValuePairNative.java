/*
 * One allowed choice for a setting: an integer key, its value text and any dependent settings.
 */
package com.britetix.sdk.impl.jni;

public class SettingKeyValuePairNative {
    public String value;
    public int key;

    public DependentSettingNative[] dependents = null;
}
