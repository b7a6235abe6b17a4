/*
 * Holds one asset data entry: its mime and url strings.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class AssetDataNative {
    public String mime, url;
}
