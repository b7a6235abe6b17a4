/*
 * Hosts the language list screen and carries out the view model's requests: closing, showing a
 * both-earbuds dialog, and opening the firmware update screen for a chosen language or for a plain
 * update. The view model is built with this activity as its listener and lifecycle owner, plus a
 * language use case that shares headsetRepo and deviceProvider. A language change is launched with
 * a request code, so a successful result can finish this screen.
 */
package com.britetix.moments.languageupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.util.DialogHelper

class LanguageListActivity : Hilt_LanguageListActivity(), LanguageListViewModel.Listener {

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, LanguageListActivity::class.java)
        }

        const val CONFIRM_DOWNLOAD_REQUEST = 1
    }

    /**
     * Built lazily, so it is created on first access, after constructor-time fields such as
     * deviceProvider have been set.
     */
    override val viewModel: LanguageListViewModel by lazy {
        LanguageListViewModel(
            listener = this,
            headsetRepo = headsetRepo,
            personalizeItemRepositoryImpl = PersonalizeItemRepositoryImpl(
                AppDatabase.getInstance(MomentsApp.context)
            ),
            deviceConnectionStateLiveData = DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
            getVoiceGuidanceLanguagesUseCase = GetVoiceGuidanceLanguagesUseCase(deviceProvider, headsetRepo),
            lifecycleOwner = this
        )
    }

    /**
     * Reads nothing from the intent, because getIntent adds no extras.
     */
    override fun extractIntentData(intent: Intent) {
    }

    val deviceProvider = HeadsetManager.deviceProvider

    override fun closeScreen() {
        finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CONFIRM_DOWNLOAD_REQUEST -> {
                // Only an OK result closes this screen, and any other result leaves it as it is.
                if (resultCode == Activity.RESULT_OK) {
                    finishActivity()
                }
            }
        }
    }

    override fun openConfirmLanguageDownloadScreen(firmware: Firmware) {
        finishActivity()
        // The update screen gets the LANGUAGE_CHANGE flow and the chosen language firmware as the
        // forced new firmware.
        launchActivityForResult(
            FWUActivity.getIntent(
                context = this,
                firmwareFlow = FirmwareFlow.LANGUAGE_CHANGE,
                forceNewFirmware = firmware
            ),
            CONFIRM_DOWNLOAD_REQUEST
        )
    }

    override fun showBothEarbudMustBeConnected() {
        DialogHelper.showOkDialog(
            this,
            R.string.fwu_both_earbuds_not_connected_error_hdr,
            R.string.fwu_both_earbuds_not_connected_error_txt
        )
    }

    override fun startFirmwareUpdate() {
        finishActivity()
        // Opens the firmware update screen with no flow or firmware given, unlike the language
        // change path.
        launchActivity(
            intent = FWUActivity.getIntent(context = this)
        )
    }
}
