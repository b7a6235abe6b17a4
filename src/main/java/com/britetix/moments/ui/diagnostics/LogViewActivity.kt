/*
 * Shows one log file as a list of entries and lets the user copy an entry to the clipboard by
 * tapping it or mail the file. The file kind arrives as an enum extra set by start().
 * tryGetLogFile() maps that kind to a File, which both the on-screen list (read line by line and
 * grouped by LogPresenter) and the mail attachment use. Only APP maps to a file, through the
 * logger named AppLog; for any other kind the list and the attachments stay empty.
 */
package com.britetix.moments.ui.diagnostics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.ClipboardManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.britetix.moments.R
import com.britetix.moments.diagnostics.DebugInfo
import com.britetix.moments.util.log.FileLogger
import com.britetix.moments.util.log.Logg
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class LogViewActivity : AppCompatActivity() {

    private var viewLogEntries: ListView? = null

    private val presenter = LogPresenter()
    /**
     * Each access reads and formats the file again; onCreate reads it once to fill the adapter, so
     * the list does not refresh while the screen is open.
     */
    private val latestLogEntries: List<String>
        get() = presenter.present(tryGetLatestLogEntries())

    enum class LogFile {
        APP,
        ALEXA
    }

    private var logFile: LogFile? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CrashUtils.wireUnhandledExceptionHandlerToCrashActivityIfDiagnosticsEnabled(this)

        // The extra must hold a LogFile, as start() puts it; the title then reads, for example,
        // APP LOG FILE.
        logFile = intent.getSerializableExtra(INTENT_EXTRA_LOGFILE) as LogFile

        setContentView(R.layout.activity_diagnostics_logviewer)
        title = "$logFile LOG FILE"

        viewLogEntries = findViewById<ListView>(R.id.log_entries)
        val adapter = ArrayAdapter(
            this,
            R.layout.activity_diagnostics_logviewer_item,
            latestLogEntries
        )
        viewLogEntries!!.adapter = adapter
        viewLogEntries!!.onItemClickListener =
            AdapterView.OnItemClickListener { _, view, _, _ ->
                val item = (view as TextView).text.toString()
                // Trimming removes leading and trailing characters up to space, which covers
                // whitespace and control characters.
                val formatted = item.trim { it <= ' ' }
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = formatted
                Toast.makeText(
                    this@LogViewActivity,
                    "Log item copied to clipboard.",
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Takes the View so it can act as a click handler; the view itself is not used.
     */
    fun onMailLogButton(v: View) {
        sendLog()
    }

    private fun tryGetLatestLogEntries(): List<String> {
        val logEntries: MutableList<String> = ArrayList()
        val logFile = tryGetLogFile()

        if (logFile != null) {
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(FileInputStream(logFile)))
                // Reading stops at the first null line, which marks the end of the file; on an
                // error the lines read so far are kept and the failure is logged.
                var line = reader.readLine()
                while (line != null) {
                    logEntries.add(line)
                    line = reader.readLine()
                }
            } catch (ex: Exception) {
                Logg.e(TAG, "Failed to read log file", ex)
            } finally {
                try {
                    reader?.close()
                } catch (ioe: IOException) {
                    Logg.e(TAG, "Failed to close log file", ioe)
                }
            }

            // A placeholder keeps the list from looking blank when the file exists but no lines
            // were read; with no file at all, the result stays empty.
            if (logEntries.isEmpty()) logEntries.add("Log file is empty!")
        }

        return logEntries
    }

    private fun sendLog() {
        Logg.i(TAG, "Sending logfile mail")
        // SEND_MULTIPLE with the message/rfc822 type targets mail apps and lets EXTRA_STREAM carry
        // a list of attachment URIs.
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(LOG_EMAIL_ADDRESS)
        )
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            LOG_EMAIL_SUBJECT_PREFIX
        )
        emailIntent.putExtra(Intent.EXTRA_TEXT, mailBody)
        emailIntent.type = "message/rfc822"
        val uriList = ArrayList<Uri>()
        attachLogFiles(uriList)
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
        startActivity(
            Intent.createChooser(
                emailIntent,
                "Send Headset Hub LogFile"
            )
        )
    }

    private val mailBody: String
        get() = DebugInfo(this).toString()

    private fun attachLogFiles(attachments: ArrayList<Uri>) {
        tryAddFileAttachment(attachments, tryGetLogFile())
    }

    private fun tryAddFileAttachment(attachments: ArrayList<Uri>, logFile: File?) {
        if (logFile != null) {
            // getUriForFile needs this authority to match a provider declared in the manifest
            // whose paths include the log file; otherwise it throws.
            val u = FileProvider.getUriForFile(
                this,
                "com.britetix.moments.provider",
                logFile
            )
            attachments.add(u)
        }
    }

    private fun tryGetLogFile(): File? {
        val logFile = logFile ?: return null
        return when (logFile) {
            LogFile.APP -> {
                // The logger is looked up by name and must be a FileLogger, whose logFile is
                // returned.
                val loggerMaybe = Logg.tryGetLogger("AppLog")
                if (loggerMaybe != null) {
                    (loggerMaybe as FileLogger).logFile
                } else {
                    null
                }
            }
            else -> null
        }
    }

    companion object {
        private const val INTENT_EXTRA_LOGFILE = "LOGFILE"
        private const val TAG = "LogViewActivity"
        private const val LOG_EMAIL_ADDRESS = "app-logs@logs.example"
        private const val LOG_EMAIL_SUBJECT_PREFIX =
            "Headset Hub (Android) Log"

        /**
         * Enums are Serializable, so the LogFile travels as an extra and is read back in onCreate.
         */
        fun start(context: Context, logFile: LogFile) {
            val intent = Intent(context, LogViewActivity::class.java)
            intent.putExtra(INTENT_EXTRA_LOGFILE, logFile)
            context.startActivity(intent)
        }
    }
}
