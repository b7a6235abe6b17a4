/*
 * Moves a file onto a target path, replacing any existing target, and returns false instead of
 * throwing when the move fails with an IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

final class FileMover {
    public static final FileMover INSTANCE = new FileMover();

    private FileMover() {
    }

    public final boolean move(File source, File target) {
        // These getClass calls throw NullPointerException on a null argument before any file work
        // happens.
        source.getClass();
        target.getClass();
        try {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
