/*
 * Shows a screen that asks the user to confirm a download before a firmware update or a
 * voice-guidance language change. A language code in the intent selects language mode, and its
 * absence selects firmware mode. The view model reports back through the Listener methods.
 * Confirming starts the update on the device and opens a progress screen, while closing sets a
 * canceled result, may show an error toast, and logs a firmware cancel. The viewModel must be read
 * before closeScreen or downloadUpdate, because that first read is what assigns startedFor.
 */
package com.britetix.moments.ui.devicedetails.base

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCanceledInsightEvent
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.devicedetails.fwu.FwuDownloadProgressActivity
import com.britetix.moments.ui.devicedetails.fwu.FwuInstructionsRepository
import com.britetix.moments.ui.devicedetails.language.LanguageChangeDownloadProgressActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.util.viewmodels.ViewModel

class DownloadConfirmationActivity : BaseActivity(), Listener {
    /**
     * Assigned only inside the viewModel initializer, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startedFor: StartedFor

    /**
     * Stays null for getFwuIntent launches, and that null is what selects firmware mode.
     */
    private var languageCode: Int? = null

    companion object {
        const val LANGUAGE_CODE_INT = "LANGUAGE_CODE"
        const val NO_LANGUAGE_PROVIDED = -1
        /**
         * Custom result codes for the caller: 1000 after a language download starts, 1001 from
         * closeScreen.
         */
        const val DOWNLOAD_OK = 1000
        const val DOWNLOAD_CANCELED = 1001

        fun getLanguageIntent(context: Context, languageCode: Int): Intent {
            return Intent(context, DownloadConfirmationActivity::class.java).apply {
                putExtra(LANGUAGE_CODE_INT, languageCode)
            }
        }

        fun getFwuIntent(context: Context): Intent {
            return Intent(context, DownloadConfirmationActivity::class.java)
        }
    }

    override fun extractIntentData(intent: Intent) {
        // The -1 default marks an absent extra, so languageCode is set only for other values; a
        // caller passing -1 itself gets firmware mode.
        with(intent.getIntExtra(LANGUAGE_CODE_INT, NO_LANGUAGE_PROVIDED)) {
            if (this != NO_LANGUAGE_PROVIDED) {
                languageCode = this
            }
        }
    }

    override fun closeScreen(reportError: Boolean) {
        setResult(DOWNLOAD_CANCELED, Intent())
        if (reportError) {
            Toast.makeText(applicationContext, R.string.error_please_try_again, Toast.LENGTH_LONG)
                .show()
        }
        logCancel()
        finish()
    }

    override fun downloadUpdate(device: Device) {
        when (startedFor) {
            StartedFor.LANGUAGE_UPDATE -> downloadLanguage(device)
            StartedFor.FWU -> downloadFwu(device)
        }
        // The language path finishes on its own and the firmware path does not, so this check ends
        // the screen without finishing twice.
        if (!isFinishing) finish()
    }

    private fun logCancel() {
        // Only firmware cancels are reported; language cancels log nothing.
        if (startedFor != StartedFor.FWU) {
            return
        }
        lastConnectedHeadsetName()?.let {
            Analytics.logFirmwareUpdateCancelled(FirmwareUpdateCanceledInsightEvent.Origin.BEFORE_DOWNLOAD, it)
        }
    }

    private fun lastConnectedHeadsetName(): String? {
        val prefs: HeadsetRepo = HeadsetPreferences(this)
        return with(prefs.getNameById(prefs.lastConnectedHeadsetId)) {
            // An empty stored name becomes null, so no cancel event is logged without a headset
            // name.
            if (isEmpty()) {
                null
            } else {
                this
            }
        }
    }

    private fun downloadLanguage(device: Device) {
        languageCode?.let { langCode ->
            if (langCode != NO_LANGUAGE_PROVIDED) {
                device.updateLanguageForVoiceGuidance(langCode, null)
                val intent = LanguageChangeDownloadProgressActivity.getIntent(this)
                launchActivity(intent)
                setResult(DOWNLOAD_OK, Intent())
                finish()
            } else {
                closeScreen(true)
            }
        }
            ?: kotlin.run {
                closeScreen(true)
            }
    }

    private fun downloadFwu(device: Device) {
        // Starts the update on the device and then shows download progress; downloadUpdate
        // finishes this activity afterwards.
        device.updateFirmware()
        val intent = FwuDownloadProgressActivity.getIntent(this)
        launchActivity(intent)
    }

    // The mode is decided on first access, after the intent data has been extracted
    override val viewModel: ViewModel by lazy {
        startedFor = if (languageCode != null) StartedFor.LANGUAGE_UPDATE else StartedFor.FWU

        val dataProvider = DownloadConfirmationDataProvider(startedFor, HeadsetManager)
        val instructionsRepo = FwuInstructionsRepository()
        DownloadConfirmationViewModel(this, dataProvider, instructionsRepo, this)
    }
}
