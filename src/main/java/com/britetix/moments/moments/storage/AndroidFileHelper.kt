/*
 * Wraps the Context-taking internal-storage helpers so callers pass only directory and file names.
 * Each method forwards its arguments unchanged, together with the held Context, and returns the
 * helper's result directly. Default directory arguments are forwarded as they are.
 */
package com.britetix.moments.moments.storage

import android.content.Context
import com.britetix.moments.ui.util.deleteInternalFile
import com.britetix.moments.ui.util.openInternalFileDirectory
import com.britetix.moments.ui.util.openInternalFileInput
import com.britetix.moments.ui.util.openInternalFileOutput
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class AndroidFileHelper(private val context: Context) {
    /**
     * The three-argument call resolves to the imported top-level function, not to this member,
     * because the member has no Context parameter.
     */
    fun deleteInternalFile(directoryName: String = "", fileName: String): Boolean =
        deleteInternalFile(context, directoryName, fileName)

    fun openInternalFileInput(directoryName: String = "", fileName: String): FileInputStream =
        openInternalFileInput(context, directoryName, fileName)

    fun openInternalFileOutput(directoryName: String = "", fileName: String): FileOutputStream =
        openInternalFileOutput(context, directoryName, fileName)

    fun openInternalFileDirectory(directoryName: String = ""): File =
        openInternalFileDirectory(context, directoryName)
}
