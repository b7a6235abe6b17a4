/*
 * Copies a native asset into Java collections once, at construction: each data entry becomes an
 * element and each metadata entry a name-to-value pair. A null array just leaves its collection
 * empty, and the getters hand out these same mutable collections.
 */
package unnamed;

import com.britetix.sdk.api.assets.BritetixAsset;
import com.britetix.sdk.impl.jni.AssetDataNative;
import com.britetix.sdk.impl.jni.AssetMetadataNative;
import com.britetix.sdk.impl.jni.AssetNative;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BritetixAsset over the elements and metadata the native side returns.
 */
public class NativeAssetWrapper implements BritetixAsset {
    private final List<AssetElement> elements = new ArrayList<>();
    private final Map<String, String> metadata = new HashMap<>();

    public NativeAssetWrapper(AssetNative asset) {
        if (asset.data != null) {
            for (final AssetDataNative data : asset.data) {
                // The element keeps a reference to the native entry, so getMime and getUrl read
                // its fields when called, not when wrapped.
                elements.add(new AssetElement() {
                    @Override
                    public String getMime() {
                        return data.mime;
                    }

                    @Override
                    public String getUrl() {
                        return data.url;
                    }
                });
            }
        }
        if (asset.metadata != null) {
            for (AssetMetadataNative entry : asset.metadata) {
                // When a name repeats, the value of its last entry wins.
                metadata.put(entry.name, entry.value);
            }
        }
    }

    @Override
    public List<AssetElement> getElements() {
        return elements;
    }

    @Override
    public Map<String, String> getMetadata() {
        return metadata;
    }
}
