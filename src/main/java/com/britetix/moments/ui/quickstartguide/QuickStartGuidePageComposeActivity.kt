/*
 * Shows one quick start guide page drawn with Compose, and answers that page's navigation
 * requests. Hilt injects the activity, which builds its view model lazily from the intent data
 * held by the base class and from the inherited headsetRepo and imageManager. As the view model's
 * Listener, it turns requests into launching My Controls, opening an FAQ URL, or finishing with a
 * result code. The companion getIntent encodes the page and mode as JSON under the base class
 * keys, so extractIntentData can decode them again.
 */
package com.britetix.moments.ui.quickstartguide

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.britetix.moments.headset.HeadsetConfigurationReader
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.quickstartguide.QsgConfigurationRepository
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity
import com.britetix.moments.ui.util.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickStartGuidePageComposeActivity : Hilt_QuickStartGuidePageComposeActivity(), QuickStartGuidePageComposeViewModel.Listener {

    /**
     * The view model is built on first access, so qsgPage and headsetName are read at that moment;
     * a null qsgPage throws RuntimeException.
     */
    override val viewModel: QuickStartGuidePageComposeViewModel by lazy { createViewModel(this) }

    private fun createViewModel(activity: QuickStartGuidePageComposeActivity): QuickStartGuidePageComposeViewModel {
        val deviceProvider = HeadsetManager.deviceProvider
        // One data provider feeds both the connection state and the view model
        val dataProvider = QuickStartGuideDataProvider(
            headsetRepo,
            HeadsetManager,
            QsgConfigurationRepository(HeadsetConfigurationReader())
        )
        // The mode passed here is always ONBOARDING, whatever uiMode holds, so the view model's
        // close button is always shown. The activity is passed both as lifecycle owner and as
        // listener.
        return QuickStartGuidePageComposeViewModel(
            activity,
            BaseMenuComponent(deviceProvider),
            QuickStartGuideViewModel.UiMode.ONBOARDING,
            qsgPage ?: throw RuntimeException(),
            dataProvider.deviceConnectionStateLiveData,
            HeadsetManager,
            headsetRepo,
            imageManager,
            headsetName,
            this,
            dataProvider,
            ResourceProvider()
        )
    }

    override fun openMyControls() {
        launchActivity(MyControlsMenuActivity.getIntent(this))
    }

    override fun openFaq(url: String) {
        openUrl(url)
    }

    /**
     * Reached from the view model's close button, after the user asks to leave the whole guide.
     */
    override fun closeAllScreens() {
        // The result code is set before finishing so the launching screen can tell closing the whole
        // guide from a plain back.
        setResult(QuickStartGuideActivity.CLOSE_ALL_SCREENS_OK)

        closeScreen()
    }

    companion object {

        /**
         * Builds the launch intent for a page. The page and mode are stored as JSON strings and
         * the headset name as plain text.
         */
        fun getIntent(
            context: Context,
            qsgPage: QsgPage,
            uiMode: QuickStartGuideViewModel.UiMode,
            headsetName: String
        ): Intent {
            val intent =
                Intent(context, QuickStartGuidePageComposeActivity::class.java)
            intent.putExtra(QSG_PAGE_KEY, Gson().toJson(qsgPage))
            intent.putExtra(UI_MODE_KEY, Gson().toJson(uiMode))
            intent.putExtra(HEADSET_NAME_KEY, headsetName)
            return intent
        }
    }
}
