/*
 * Provides the screen for renaming the connected headset or speakerphone, and puts up the result
 * dialogs for its view model. The activity reads a pop-on-disconnect flag from its launch intent
 * and then lazily builds a RenamingHeadsetViewModel, passing itself as both lifecycle owner and
 * listener. The view model calls back into showSuccesDialog or showErrorDialog after a save
 * attempt. The success dialog's OK button closes the screen through the view model.
 */
package com.britetix.moments.ui.renamingheadset

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.util.DeviceTypeUtil
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RenamingHeadsetActivity : Hilt_RenamingHeadsetActivity(), RenamingHeadsetViewModel.Listener {

    /**
     * This flag is read only when viewModel is first built, so it must be extracted from the
     * intent before that. If it is not, false is passed.
     */
    private var popOnDisconnectHeadset: Boolean = false

    override fun extractIntentData(intent: Intent) {
        super.extractIntentData(intent)
        // The key must match the one written in getIntent. A missing extra reads as false.
        popOnDisconnectHeadset = intent.getBooleanExtra("POP_ON_DISCONNECT", false)
    }

    override val viewModel: RenamingHeadsetViewModel by lazy { createViewModel(this) }

    override fun showSuccesDialog() {
        // Speakerphones get their own header and message strings; every other device gets the
        // rename strings.
        val isSpeakerphone = DeviceTypeUtil.isSpeakerphone(HeadsetManager.connectedDevice)
        val dialogTitle = if (isSpeakerphone) {
            getString(R.string.device_name_speak_popup_save_hdr)
        } else {
            getString(R.string.rename_saved_popup_hdr)
        }
        val dialogMessage = if (isSpeakerphone) {
            getString(R.string.device_name_speak_popup_save_txt)
        } else {
            getString(R.string.rename_saved_popup_txt)
        }
        // OK routes through viewModel.onClosedClicked, which calls the listener's closeScreen. The
        // second callback deliberately does nothing.
        DialogHelper.showMessageDialog(
            this,
            dialogTitle,
            dialogMessage,
            DialogHelper.ButtonSetup.OK(),
            { dismissScreen() },
            { doNothing() }
        )
    }

    override fun showErrorDialog() {
        DialogHelper.showOkDialog(
            this,
            R.string.rename_error_popup_hdr,
            R.string.rename_error_popup_txt
        )
    }

    companion object {
        fun getIntent(context: Context, popOnDisconnect: Boolean): Intent {
            return Intent(context, RenamingHeadsetActivity::class.java)
                .putExtra("POP_ON_DISCONNECT", popOnDisconnect)
        }

        /**
         * This is declared as an extension so the companion can reach the activity's viewModel.
         */
        private fun RenamingHeadsetActivity.dismissScreen() =
            viewModel.onClosedClicked()
        private fun doNothing() = Unit
        /**
         * Inside with(activity), this is the activity. It serves as both the LifecycleOwner and
         * the Listener, and headsetRepo and imageManager are resolved on it.
         */
        private fun createViewModel(activity: RenamingHeadsetActivity): RenamingHeadsetViewModel = with(activity) {

            RenamingHeadsetViewModel(
                this,
                HeadsetManager.deviceProvider,
                BaseMenuComponent(
                    HeadsetManager.deviceProvider
                ),
                popOnDisconnectHeadset,
                PersonalizeItemRepositoryImpl(
                    AppDatabase.getInstance(
                        MomentsApp.context
                    )
                ),
                this,
                headsetRepo,
                ResourceProvider(),
                imageManager
            )
        }
    }
}
