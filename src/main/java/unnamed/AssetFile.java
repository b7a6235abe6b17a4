/*
 * Wraps one java.io.File and passes each call straight to it; a false result from mkdirs or the
 * permission setters is returned, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * One file or folder of the SDK's private storage.
 */
public class AssetFile {
    final File file;

    public AssetFile(File file) {
        this.file = file;
    }

    public boolean mkdirs() {
        return file.mkdirs();
    }

    public boolean exists() {
        return file.exists();
    }

    public long length() {
        return file.length();
    }

    public boolean setReadable(boolean readable, boolean ownerOnly) {
        return file.setReadable(readable, ownerOnly);
    }

    public boolean setWritable(boolean writable, boolean ownerOnly) {
        return file.setWritable(writable, ownerOnly);
    }

    public void copyFrom(InputStream in) throws IOException {
        // The caller's stream is closed even if the copy fails, and an existing file is replaced
        // instead of raising FileAlreadyExistsException.
        try (InputStream source = in) {
            Files.copy(source, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
