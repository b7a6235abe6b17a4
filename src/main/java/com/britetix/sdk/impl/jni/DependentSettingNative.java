/*
 * Pairs a setting guid with whether that setting is enabled.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class DependentSettingNative {
    public String guid;
    public boolean enabled;
}
