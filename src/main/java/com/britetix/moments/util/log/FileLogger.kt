/*
 * Appends timestamped log lines to a named file in the app's external cache directory. The file
 * and an append-mode PrintWriter are set up once, at construction. If the cache directory is
 * missing or the stream cannot be opened, the writer stays null and every log call does nothing.
 * Before each write the file size is checked and the file is truncated once it passes the limit;
 * each entry is then flushed to disk.
 */
package com.britetix.moments.util.log

import android.content.Context
import android.util.Log
import com.britetix.moments.jabralib.util.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FileLogger(context: Context, private val id: String, private val fileName: String) : Logger {
    private val dateFormat = SimpleDateFormat(LOG_FORMAT, Locale.US)
    /**
     * This is null when externalCacheDir is unavailable. It is declared before the init block, so
     * it is already set when init reads it.
     */
    val logFile: File? = tryCreateLogFile(context)
    private val printWriter: PrintWriter?

    init {
        val tempFileOutputStream = if (logFile != null) {
            try {
                FileOutputStream(logFile, true)
            } catch (e: FileNotFoundException) {
                Log.e(TAG, "Log file not found: $logFile")
                null
            }
        } else {
            null
        }
        // When the stream is null, printWriter stays null, and log() checks for that before doing
        // any file work.
        printWriter = if (tempFileOutputStream != null) PrintWriter(tempFileOutputStream) else null
    }

    override fun id() = id
    private fun tryCreateLogFile(context: Context): File? {
        val externalCacheDir = context.externalCacheDir ?: return null
        return File(externalCacheDir, fileName)
    }

    private fun cleanLogFile() {
        val file = logFile ?: return
        try {
            // Truncate in place so the open append-mode writer keeps writing to this same file.
            FileOutputStream(file, false).close()
        } catch (e: IOException) {
            Log.e(TAG, "Could not clear log file: $logFile")
        }
    }

    private fun getDateTime(): String {
        val calender = Calendar.getInstance()
        val date = calender.time
        return dateFormat.format(date)
    }

    private fun logToFile(tag: String, msg: String, e: Throwable?) {
        val logFile = this.logFile
        // The size is checked before each write; once the file exceeds 1,048,576 bytes (1024 *
        // 1024) it is truncated to empty.
        if (logFile != null && logFile.length() > MAX_LOG_FILE_SIZE) {
            cleanLogFile()
        }
        printWriter?.run {
            write("${getDateTime()} [$tag]: %$msg ")
            if (e != null) {
                e.printStackTrace(this)
            }
            // println ends the entry after the message and any stack trace. flush pushes the entry
            // to disk, so the next length() check counts it.
            println()
            flush()
        }
    }

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        if (printWriter != null) {
            logToFile(tag, msg, throwable)
        }
    }

    companion object {
        private const val TAG = "FileLogger"
        private const val MAX_LOG_FILE_SIZE = 1024 * 1024L
        val LOG_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS >"
    }
}
