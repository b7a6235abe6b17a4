/*
 * Holds one asset metadata entry as a name and value string pair.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class AssetMetadataNative {
    public String name, value;
}
