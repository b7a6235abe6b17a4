/*
 * Shows the headset's language list and closes itself when a language download is confirmed or
 * cancelled. The view model is built with a data provider over HeadsetManager and the stored
 * headset preferences, and it gets this activity as its listener. Through that listener it asks
 * the screen to close or to open a download confirmation for one language id. The confirmation
 * screen is started for a result, and onActivityResult matches its request code.
 */
package com.britetix.moments.ui.devicedetails.language

import android.content.Context
import android.content.Intent

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.devicedetails.base.DownloadConfirmationActivity
import com.britetix.moments.ui.moments.utils.BaseActivity

class LanguageListActivity : BaseActivity(), LanguageListViewModel.Listener {

    companion object {
        /**
         * onActivityResult checks for this request code, so results from other screens never close
         * the list.
         */
        const val CONFIRM_DOWNLOAD_REQUEST = 1
        fun getIntent(context: Context): Intent {
            return Intent(context, LanguageListActivity::class.java)
        }
    }

    /**
     * Built when the field is initialised, before onCreate runs; the preferences use the
     * application context from MomentsApp rather than this activity.
     */
    private val viewModel = LanguageListViewModel(
        LanguageListDataProvider(HeadsetManager, HeadsetPreferences(MomentsApp.context)),
        this
    )
    override fun getViewModel(): LanguageListViewModel = viewModel

    /**
     * getIntent puts no extras in the intent, so there is nothing to read here.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun closeScreen() {
        finishActivity()
    }

    override fun openConfirmLanguageDownloadScreen(languageId: Int) {
        launchActivityForResult(
            DownloadConfirmationActivity.getLanguageIntent(
                this,
                languageId
            ),
            CONFIRM_DOWNLOAD_REQUEST
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result codes DOWNLOAD_OK and DOWNLOAD_CANCELED from the confirmation screen close this
        // list; any other result, including a cancel, leaves it open.
        if (requestCode == CONFIRM_DOWNLOAD_REQUEST &&
            (resultCode == DownloadConfirmationActivity.DOWNLOAD_OK || resultCode == DownloadConfirmationActivity.DOWNLOAD_CANCELED)
        ) {
            finishActivity()
        }
    }
}
