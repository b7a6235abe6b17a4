/*
 * Writes data through contentWriter, replacing the file's earlier contents.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class SyncedFileWriter<T>(file: File, contentWriter: ContentWriter<T>) :
    BaseFileWriter<T>(file, contentWriter), SuspendWriter<T> {

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun write(data: T) {
        ensureOpen()

        FileOutputStream(file).use { fileOutputStream ->
            contentWriter.writeTo(data, WrappedOutputStream(fileOutputStream))
            // Syncing before use closes the stream means the bytes have reached storage by the
            // time write returns.
            fileOutputStream.fd.sync()
        }
    }
}
