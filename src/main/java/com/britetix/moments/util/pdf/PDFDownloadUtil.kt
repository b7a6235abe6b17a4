/*
 * Saves PDF content to a fixed file, manual.pdf, in the app's external cache directory. The
 * content comes either from bytes already in memory or from a streamed HTTP download. Both paths
 * report their outcome as a Result and write the same file, so each save replaces the previous
 * one. The download runs on the IO dispatcher.
 */
package com.britetix.moments.util.pdf

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.britetix.moments.app.MomentsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PDFDownloadUtil {

    companion object {

        private const val FILENAME = "manual.pdf"
        private const val MEGABYTE = 1024 * 1024
        /**
         * Returns null when the external cache directory is unavailable, and callers turn that
         * into a failure.
         */
        internal fun createFile(): File? {
            return MomentsApp.context.externalCacheDir?.let { File(it, FILENAME) }
        }

        /**
         * Only IOException is turned into a failure here, and the stream is closed in finally
         * whether or not the write succeeded.
         */
        suspend fun createPDFFile(byteArray: ByteArray): Result<File> = suspendCoroutine { cont ->
            var fos: FileOutputStream? = null
            try {
                val file = createFile()
                if (file == null) {
                    cont.resume(Result.failure(Exception("Failed to create file")))
                    return@suspendCoroutine
                }
                fos = FileOutputStream(file)
                fos.write(byteArray)
                cont.resume(Result.success(file))
            } catch (e: IOException) {
                cont.resume(Result.failure(e))
            } finally {
                fos?.close()
            }
        }
        suspend fun download(
            fileUrl: String,
            header: String?,
            headerKey: String?,
        ): Result<File> = runCatching {
            withContext(Dispatchers.IO) {
                val url = URL(fileUrl)
                val connection: HttpURLConnection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                // The header argument is used as the property name and headerKey as its value. The
                // property is added only when both are non-empty.
                if (!header.isNullOrEmpty() && !headerKey.isNullOrEmpty()) {
                    connection.addRequestProperty(header, headerKey)
                }
                connection.connect()
                val targetFile =
                    createFile() ?: throw Exception("Failed to create file")
                connection.inputStream.use { input ->
                    targetFile.outputStream().use { output ->
                        val buffer = ByteArray(MEGABYTE)
                        var bytesRead: Int
                        // Copies in chunks of up to 1,048,576 bytes. read returns -1 at end of
                        // stream, which ends the loop.
                        while (input.read(buffer).also { bytesRead = it } > 0) {
                            output.write(
                                buffer,
                                0,
                                bytesRead,
                            )
                        }
                    }
                }
                targetFile
            }
        }
    }
}
