/*
 * Hosts the log-file screen and saves a chosen log file into the shared Documents folder through
 * MediaStore. When the view model calls copyFile, the file's bytes are first read into
 * fileContent. createFile then inserts a text/plain MediaStore entry, writes those bytes into it
 * and offers to open it, and openFile launches a viewer for the new content URI. fileContent is
 * the only state passed from copyFile to createFile, so the read has to come before the insert.
 */
package com.britetix.moments.ui.debug.logcat

import dagger.hilt.android.AndroidEntryPoint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import com.britetix.moments.ui.util.DialogHelper

import java.io.File
import java.io.OutputStream

@AndroidEntryPoint
class LogcatActivity : Hilt_LogcatActivity(), LogcatViewModel.Listener {
    /**
     * Bytes of the last file passed to copyFile, kept for createFile to write; empty until the
     * first copy and replaced on each later one.
     */
    private var fileContent = byteArrayOf()

    companion object {
        private fun createViewModel(activity: LogcatActivity): LogcatViewModel = LogcatViewModel(activity, activity)
    }

    override val viewModel: LogcatViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {
        // no data to be extracted
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun copyFile(file: File?) {
        if (file != null) {
            // Reads the whole file into memory; a read failure propagates to the caller, where
            // LogcatViewModel.onItemClicked catches it and shows a toast.
            fileContent = file.readBytes()
            createFile(this, file.name)
        }
    }

    private fun createFile(context: Context, fileName: String) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
        }

        val contentResolver: ContentResolver = context.contentResolver
        // Inserts a new entry into the external MediaStore files collection; when insert returns
        // null, nothing is written and no message appears.
        val uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)

        uri?.let {
            var outputStream: OutputStream? = null
            try {
                outputStream = contentResolver.openOutputStream(it)
                outputStream?.write(fileContent)

                // Shown after the write; the first callback opens the new entry's URI and the
                // second does nothing.
                DialogHelper.showMessageDialog(
                    context,
                    "File created",
                    "File: $fileName created. Do you want to open it?",
                    { openFile(context, it) },
                    {},
                    "Open File",
                    "Cancel"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Error writing to file: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                outputStream?.close()
            }
        }
    }

    private fun openFile(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "text/plain")
            // Lets the receiving app read the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        val chooser = Intent.createChooser(intent, "Open file with")
        // Starts the viewer directly when some app resolves the intent, and otherwise starts the
        // chooser built above.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            context.startActivity(chooser)
        }
    }
}
