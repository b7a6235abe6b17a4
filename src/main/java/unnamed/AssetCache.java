package unnamed;

/**
 * Hands out the files the SDK keeps in its private storage.
 */
public interface AssetCache {
    AssetFile getDirectory(String path);

    AssetFile getFile(AssetFile directory, String name);

    AssetFile getAssetFile(String path);
}
