/*
 * Wraps a product identified by product, variant and color IDs rather than a live device. The
 * asset, image, setting and feature lookups each pass these three IDs to the superclass overloads,
 * and packet writes are accepted without being sent anywhere.
 */
package com.britetix.sdk.impl.jni;

import android.content.Context;

import com.britetix.sdk.api.DeviceFeature;

public class ProductNativeWrapper extends NativeWrapperIntermediate {
    private final String colorId;
    private final String variantId;
    private final String productId;


    public ProductNativeWrapper(Context context, String clientName, String clientVersion, String productId, String variantId, String colorId) {
        super(context, clientName, clientVersion);
        this.productId = productId;
        this.variantId = variantId;
        this.colorId = colorId;
    }

    @Override
    public AssetNative getNamedAsset(String assetName) {
        return getNamedAsset(productId, variantId, colorId, assetName);
    }

    @Override
    public String getProductImagePath() {
        return getProductImagePath(productId, variantId, colorId);
    }

    @Override
    public String getProductThumbnailImagePath() {
        return getProductThumbnailImagePath(productId, variantId, colorId);
    }


    @Override
    protected boolean writeGnp(byte[] data) {
        // Reports every write as successful while sending nothing.
        return true;
    }



    @Override
    protected void onRegistered(String uuidString){}

    public String[] getSettingGuids() {
        return getAvailableSettingGuids(productId, variantId, colorId);
    }

    public DeviceFeature[] getDeviceFeatures() {
        return getSupportedFeatures(productId, variantId, colorId);
    }
}
