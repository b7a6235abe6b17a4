/*
 * Holds a cloud configuration's id and name, both as strings.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class CloudConfigInfoNative {
    public String configId;
    public String configName;
}
