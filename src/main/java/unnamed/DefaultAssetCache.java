/*
 * Maps asset paths straight onto java.io.File. Directory and asset lookups wrap the path as given,
 * and getFile resolves a name under a directory's file.
 */
package unnamed;

import java.io.File;

/**
 * AssetCache over the plain file system.
 */
public class DefaultAssetCache implements AssetCache {
    @Override
    public AssetFile getDirectory(String path) {
        return new AssetFile(new File(path));
    }

    @Override
    public AssetFile getFile(AssetFile directory, String name) {
        // The name is resolved relative to the directory, e.g. directory "fw" and name "a.bin"
        // give fw/a.bin.
        return new AssetFile(new File(directory.file, name));
    }

    @Override
    public AssetFile getAssetFile(String path) {
        return new AssetFile(new File(path));
    }
}
