/*
 * Collects SmartSound feedback and hands it off to an email app. The view model builds a
 * SmartSoundVerificationData from the user's choices and calls back into sendEmail. sendEmail
 * writes that data as JSON to a file, gathers the scene-detection log files it references and
 * opens a chooser with all of them attached. The expected-scene dialog reports its pick back to
 * the view model through onExpectedSceneChosen. The detector JSON arrives as an intent extra, and
 * extractIntentData must read it before the lazy view model is first used.
 */
package com.britetix.moments.ui.smartsoundfeedback

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.smartsound.TorleliaClassification
import com.britetix.moments.smartsound.SmartSoundTuningParameters
import com.britetix.moments.smartsound.momentdetector.SmartSoundVerificationData
import com.britetix.moments.ui.util.log
import com.britetix.moments.util.GsonManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class SmartSoundFeedbackActivity : Hilt_SmartSoundFeedbackActivity() {

    /**
     * Holds the raw detector JSON from the launch intent. Only createViewModel reads it, so
     * touching viewModel before extractIntentData runs throws for an uninitialized lateinit
     * property.
     */
    private lateinit var json: String

    override val viewModel: SmartSoundFeedbackViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {
        // A missing extra becomes an empty string rather than null.
        json = intent.getStringExtra(EXTRA_JSON) ?: ""
    }

    internal fun sendEmail(momentDetectorDebugData: SmartSoundVerificationData) {
        // The verification JSON is written first. If there is no external files root,
        // writeDataToFile returns null and sendEmail returns without opening any chooser.
        val verificationDataFilePath = writeDataToFile(momentDetectorDebugData)
            ?: return

        val rootDir = MomentsApp.context.getExternalFilesDir(null)?.absolutePath
            ?: return "SmartSoundFeedbackActivity".log("Unable to get root directory")

        val attachments = arrayListOf<Uri>()
        // Each scene-detection entry maps its audioBufferFilePath to a log file under the same
        // root. getUriForFile throws IllegalArgumentException when a path lies outside the paths
        // configured for this authority.
        momentDetectorDebugData.momentDetectorDebugData.sceneDetectionDebugData.forEach {
            val logFilePath = SmartSoundTuningParameters.getLogFilePath(rootDir, it.audioBufferFilePath)
            val dataFile = File(logFilePath)
            val uriPath = FileProvider.getUriForFile(MomentsApp.context, "com.britetix.moments.provider", dataFile)
            "SmartSoundFeedbackActivity".log("Attaching file: pathname = $logFilePath, URI = $uriPath")
            attachments.add(uriPath)
        }

        val verificationDataFile = File(verificationDataFilePath)
        val verificationDataFileUri =
            FileProvider.getUriForFile(MomentsApp.context, "com.britetix.moments.provider", verificationDataFile)
        "SmartSoundFeedbackActivity".log(
            "Attaching file: pathname = $verificationDataFilePath, URI = $verificationDataFileUri",
        )
        // The verification file is added last, after all the log files.
        attachments.add(verificationDataFileUri)

        // Build the email intent
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "vnd.android.cursor.dir/email"
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("feedback@mail.example"),
            )
            // ACTION_SEND_MULTIPLE reads EXTRA_STREAM as a list of content URIs, which is why
            // FileProvider URIs are collected rather than file paths.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)

            // Subject line construction with success or failure
            val subjectPrefix =
                if (momentDetectorDebugData.expectedMomentId != momentDetectorDebugData.momentDetectorDebugData.selectedMomentId) {
                    "Failure"
                } else {
                    "Success"
                }

            // For example, expected "moment_commute" and detected "moment_in_public" give
            // "Failure: expected moment_commute, detected moment_in_public " followed by the
            // current local time in ISO form. Equal ids give the Success prefix.
            putExtra(
                Intent.EXTRA_SUBJECT,
                "$subjectPrefix: expected ${momentDetectorDebugData.expectedMomentId}, detected ${momentDetectorDebugData.momentDetectorDebugData.selectedMomentId} ${LocalDateTime.now()
                    .format(DateTimeFormatter.ISO_DATE_TIME)}",
            )

            // Add comment if it exists
            momentDetectorDebugData.comment?.let {
                putExtra(Intent.EXTRA_TEXT, it)
            }
        }

        // The chooser lets the user pick any app that handles this send intent.
        val chooser = Intent.createChooser(intent, "Send email...")
        launchActivity(chooser)
    }
    internal fun showExpectedSceneDialog(scenes: Array<TorleliaClassification.Scene>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select expected scene:")
        val itemLayout = R.layout.item_dialog
        val sceneNames = ArrayAdapter<String>(this, itemLayout)
        // Names are added in the order of the given array. onSceneItemClicked maps the clicked
        // name back to a Scene.
        val scenesTorlelia = scenes.map { it.torleliaSceneName }
        sceneNames.addAll(scenesTorlelia)
        builder.setNegativeButton("Cancel", Companion::onCancelClicked)
        builder.setAdapter(sceneNames) { dialog, which ->
            onSceneItemClicked(sceneNames, this, dialog, which)
        }
        builder.show()
    }

    private fun writeDataToFile(momentDetectorDebugData: SmartSoundVerificationData): String? {
        val rootDir = MomentsApp.context.getExternalFilesDir(null)?.absolutePath
            ?: run {
                "SmartSoundFeedbackActivity".log("Unable to get root directory")
                return null
            }

        // The file name is the current local time in ISO form followed by "
        // SmartSound_Feedback.json", so each send creates a new file under the external files
        // root.
        val logFilePath = SmartSoundTuningParameters.getLogFilePath(
            rootDir,
            "${LocalDateTime.now()
                .format(DateTimeFormatter.ISO_DATE_TIME)} SmartSound_Feedback.json",
        )
        val logFile = File(logFilePath)
        // Creates any missing parent directories, since FileOutputStream fails when the directory
        // does not exist yet.
        logFile.parentFile?.mkdirs()

        // use closes the writer and the stream even if serialization throws. I/O exceptions are
        // not caught here, so they propagate to sendEmail.
        FileOutputStream(logFile).use { fos ->
            PrintWriter(fos).use { writer ->
                val serializedData = GsonManager.gson.toJson(momentDetectorDebugData)
                writer.print(serializedData)
                writer.flush()
            }
        }

        return logFilePath
    }

    companion object {
        private const val EXTRA_JSON = "EXTRA_JSON"

        private fun onCancelClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun onSceneItemClicked(
            adapter: ArrayAdapter<String>,
            activity: SmartSoundFeedbackActivity,
            dialog: DialogInterface,
            which: Int,
        ) {
            // A null item, or a name that fromSceneName does not recognise, is ignored and leaves
            // the view model's expected scene unchanged.
            adapter.getItem(which)?.let { sceneName ->
                TorleliaClassification.Scene.fromSceneName(sceneName)?.let { selectedScene ->
                    activity.viewModel.onExpectedSceneChosen(selectedScene)
                }
            }
        }

        /**
         * Wires the view model's three callbacks back to this activity, so the scene dialog, email
         * sending and finishing all run here. It reads activity.json, hence the ordering rule on
         * that field.
         */
        private fun createViewModel(activity: SmartSoundFeedbackActivity): SmartSoundFeedbackViewModel {
            return SmartSoundFeedbackViewModel(
                activity,
                activity.json,
                {
                    activity.showExpectedSceneDialog(it)
                },
                {
                    activity.sendEmail(it)
                },
                {
                    activity.finishActivity()
                },
                activity.headsetRepo,
            )
        }

        /**
         * Callers build the launch intent here, so the JSON lands under the same key that
         * extractIntentData reads.
         */
        fun getIntent(context: Context, json: String): Intent {
            return Intent(context, SmartSoundFeedbackActivity::class.java).apply {
                putExtra(EXTRA_JSON, json)
            }
        }
    }
}
