/*
 * Reads the page setup passed to a quick start guide page screen and offers it to subclasses.
 * extractIntentData decodes the page and UI mode from JSON strings with Gson and copies the
 * headset name. The keys in the companion object are the same ones the subclasses' getIntent
 * writes, so both sides must use them.
 */
package com.britetix.moments.ui.quickstartguide

import android.content.Intent
import com.google.gson.Gson
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.headset.BaseMenuActivity

abstract class QuickStartGuidePageBaseActivity : BaseMenuActivity() {

    protected var qsgPage: QsgPage? = null
    protected var uiMode = QuickStartGuideViewModel.UiMode.ONBOARDING
    protected var headsetName = ""

    override fun closeScreen() {
        finishActivity()
    }

    /**
     * The page and mode extras are JSON text, so they are decoded with Gson into their types. A
     * missing headset name becomes an empty string.
     */
    override fun extractIntentData(intent: Intent) {
        qsgPage = Gson().fromJson(
            intent.getStringExtra(
                QSG_PAGE_KEY
            ),
            QsgPage::class.java
        )

        uiMode = Gson().fromJson(
            intent.getStringExtra(
                UI_MODE_KEY
            ),
            QuickStartGuideViewModel.UiMode::class.java
        )

        headsetName = intent.getStringExtra(
            HEADSET_NAME_KEY
        ) ?: ""
    }

    companion object {
        /**
         * These are the shared intent extra keys that getIntent writes and extractIntentData
         * reads.
         */
        const val QSG_PAGE_KEY = "QSG_PAGE_KEY"
        const val UI_MODE_KEY = "UI_MODE_KEY"
        const val HEADSET_NAME_KEY = "HEADSET_NAME_KEY"
    }
}
