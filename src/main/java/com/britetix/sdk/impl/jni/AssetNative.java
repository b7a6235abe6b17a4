/*
 * Groups an asset's data entries and its metadata entries as two arrays.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class AssetNative {
    public AssetDataNative[] data;
    public AssetMetadataNative[] metadata;

}
