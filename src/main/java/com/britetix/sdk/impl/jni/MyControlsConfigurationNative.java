/*
 * Holds action, context, gesture and button ints for one configurable control entry.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class MyControlsConfigurationNative {
    public int action;
    public int context;
    public int gesture;
    public int button;

}
