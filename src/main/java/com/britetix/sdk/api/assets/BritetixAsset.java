package com.britetix.sdk.api.assets;

import java.util.List;
import java.util.Map;

/**
 * An object returned for {@link IBritetixDeviceAssetManager}.getNamedAsset
 */

public interface BritetixAsset {

    /**
     * an inner object representing an asset record
     */
    public interface AssetElement {
        String getMime();

        String getUrl();
    }

    /**
     * Each element pairs a MIME type with a URL; the metadata map holds at most one value per key.
     */
    List<AssetElement> getElements();

    Map<String, String> getMetadata();
}
