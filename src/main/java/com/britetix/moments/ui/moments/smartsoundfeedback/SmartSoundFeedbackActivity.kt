/*
 * Shows a feedback screen for one SmartSound verification, driven by a JSON string passed in
 * through the launching intent. The view model receives that JSON together with three callbacks:
 * one opens the expected-scene picker, one sends the verification data, and one finishes the
 * activity. When data is sent, it is first written to a timestamped JSON file. That file is
 * attached, along with the audio buffer files listed in the scene-detection debug data, to a
 * multi-attachment send intent. The user picks the app that sends it through a chooser.
 */
package com.britetix.moments.ui.moments.smartsoundfeedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.britetix.moments.R
import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.audeeringlib.SmartSoundTuningParameters
import com.britetix.moments.smartsound.TorleliaClassification.Scene
import com.britetix.moments.smartsound.momentdetector.SmartSoundVerificationData
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.log
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter.ISO_DATE_TIME

class SmartSoundFeedbackActivity : BaseActivity() {

    /**
     * Filled only by extractIntentData, so that call must run before the lazy viewModel is first
     * read, or the lateinit access throws.
     */
    private lateinit var json: String

    override val viewModel: SmartSoundFeedbackViewModel by lazy {
        SmartSoundFeedbackViewModel(
            this,
            json,
            ::showExpectedSceneDialog,
            ::sendEmail,
            ::finishActivity
        )
    }

    override fun extractIntentData(intent: Intent) {
        json = intent.getStringExtra(EXTRA_JSON)
    }

    /**
     * The adapter lists labels in the same order as scenes, so the clicked position selects the
     * matching label.
     */
    private fun showExpectedSceneDialog(scenes: Array<Scene>) {
        val ctx = this
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle("Select expected scene:")
        val arrayAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(ctx, R.layout.item_dialog)
        arrayAdapter.addAll(scenes.map { it.torleliaSceneName })
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.dismiss() }
        builder.setAdapter(
            arrayAdapter
        ) { dialog, which ->
            val item = arrayAdapter.getItem(which)
            if (item != null) {
                // Labels are torleliaSceneName values, so the choice is mapped back by name; if
                // no scene matches, nothing is reported and the dialog just closes.
                val scene = Scene.fromSceneName(item)
                if (scene != null) {
                    viewModel.onExpectedSceneChosen(scene)
                }
            }
        }
        builder.show()
    }

    private fun sendEmail(data: SmartSoundVerificationData) {

        // The JSON file is written before any URI is built, so its path is ready to attach at the
        // end.
        val pathname = writeDataToFile(data)

        val uris = arrayListOf<Uri>()

        val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
        // Each debug entry contributes one attachment, whose stored audio buffer path is resolved
        // against the external storage root.
        uris.addAll(
            data.momentDetectorDebugData.sceneDetectionDebugData.map {
                val pathname = SmartSoundTuningParameters.getLogFilePath(
                    externalStorageDirectory.toString(),
                    it.audioBufferFilePath
                )
                val file = File(pathname)
                // The authority must match a FileProvider declared as package name plus
                // ".provider". getUriForFile throws IllegalArgumentException for files outside
                // that provider's configured paths.
                val uri: Uri = FileProvider.getUriForFile(
                    MomentsApp.context,
                    MomentsApp.context.packageName + ".provider",
                    file
                )
                log(TAG, "Attaching file: pathname = $pathname, URI = $uri")
                uri
            }
        )

        val file = File(pathname)
        val uri: Uri = FileProvider.getUriForFile(
            MomentsApp.context,
            MomentsApp.context.packageName + ".provider",
            file
        )
        log(TAG, "Attaching file: pathname = $pathname, URI = $uri")
        // The feedback JSON is always added last, after every audio buffer URI.
        uris.add(uri)

        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.type = "vnd.android.cursor.dir/email"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback.tester@mail.example"))

        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

        // The subject begins with "Success" only when the expected moment id equals the detected
        // one. For example, ids 3 and 3 give "Success: expected 3, detected 3" followed by the
        // current time.
        val isSuccessful = (
            data.expectedMomentId ==
                data.momentDetectorDebugData.selectedMomentId
            )

        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "${if (isSuccessful) "Success" else "Failure"}: expected " +
                "${data.expectedMomentId}, detected " +
                "${data.momentDetectorDebugData.selectedMomentId} " +
                LocalDateTime.now().format(ISO_DATE_TIME)
        )

        // The body text is set only when a comment exists. Otherwise the intent carries no text.
        data.comment?.let {
            emailIntent.putExtra(Intent.EXTRA_TEXT, it)
        }

        val chooserIntent = Intent.createChooser(emailIntent, "Send email...")
        launchActivity(chooserIntent)
    }

    private fun writeDataToFile(data: SmartSoundVerificationData): String {
        val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
        // The current local date-time leads the file name, so repeated feedback goes into separate
        // files.
        val pathname =
            SmartSoundTuningParameters.getLogFilePath(
                externalStorageDirectory.toString(),
                "${LocalDateTime.now().format(ISO_DATE_TIME)} SmartSound_Feedback.json"
            )
        val file = File(pathname)
        // make sure parent directory exists
        file.parentFile.mkdirs()
        // The nested use blocks close the writer and then the stream, even when JSON serialization
        // throws.
        FileOutputStream(file).use { fos ->
            PrintWriter(fos).use { writer ->
                writer.print(
                    GsonManager.getGson().toJson(data)
                )
                writer.flush()
            }
        }
        return pathname
    }

    companion object {
        private const val EXTRA_JSON = "EXTRA_JSON"
        private const val TAG = "SmartSoundFeedbackActivity"

        /**
         * Stores the JSON under the same key that extractIntentData reads back.
         */
        fun getIntent(context: Context, json: String): Intent {
            val intent = Intent(context, SmartSoundFeedbackActivity::class.java)
            intent.putExtra(EXTRA_JSON, json)
            return intent
        }
    }
}
