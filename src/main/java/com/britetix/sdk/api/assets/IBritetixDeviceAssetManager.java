package com.britetix.sdk.api.assets;

import com.britetix.sdk.api.Callback;

import java.io.File;

/**
 * The Assets interface for BritetixDevice
 */
public interface IBritetixDeviceAssetManager {
    /**
     * Image type used for getProductImageFile
     */
    enum PRODUCTIMAGE {
        /**
         * A simple enum value indicating that a thumbnail is wanted
         */
        THUMBNAIL,

        /**
         * A simple enum value indicating that a full image is wanted
         */
        FULL
    }

    /**
     * This api retrieves a product image for the requested device. The
     * information is retrieved asynchronously and delivered through the
     * {@link com.britetix.sdk.api.Callback}.
     *
     * @param productImage The type of image we want
     * @param callback     Result Callback with a {@link File} resulting object.
     */
    void getProductImageFile(PRODUCTIMAGE productImage, Callback<File> callback);

    /**
     * This api retrieves a named asset for the requested device. The
     * information is retrieved asynchronously and delivered through the
     * {@link com.britetix.sdk.api.Callback}.
     *
     * @param name     resource name to retrieve
     * @param callback Result Callback with a {@link BritetixAsset} resulting object.
     */
    void getNamedAsset(String name, Callback<BritetixAsset> callback);
}
