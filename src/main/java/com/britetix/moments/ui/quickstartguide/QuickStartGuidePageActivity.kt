/*
 * Shows one quick start guide page, which arrives as JSON in the intent together with the UI mode.
 * The view model is built lazily from the activity's page and mode, and it throws if no page is
 * available on first use. Closing all screens sets CLOSE_ALL_SCREENS_OK before finishing; the
 * guide activity, when it launched this page for a result in onboarding mode, answers by closing
 * itself.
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
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickStartGuidePageActivity : Hilt_QuickStartGuidePageActivity(), QuickStartGuidePageViewModel.Listener {

    override val viewModel: QuickStartGuidePageViewModel by lazy {
        createViewModel(this)
    }

    companion object {

        private fun createViewModel(activity: QuickStartGuidePageActivity): QuickStartGuidePageViewModel {
            // Only the base menu component uses this provider; the data provider receives the
            // HeadsetManager object itself.
            val deviceProvider = HeadsetManager.deviceProvider
            val dataProvider = QuickStartGuideDataProvider(
                activity.headsetRepo,
                HeadsetManager,
                QsgConfigurationRepository(HeadsetConfigurationReader()),
            )
            val baseMenuComponent = BaseMenuComponent(deviceProvider)
            val uiMode = activity.uiMode
            // Without a page there is nothing to show, so creation fails here.
            val qsgPage = activity.qsgPage ?: throw RuntimeException()
            val deviceConnectionStateLiveData = dataProvider.deviceConnectionStateLiveData
            val imageManager = activity.imageManager
            return QuickStartGuidePageViewModel(
                activity,
                baseMenuComponent,
                uiMode,
                qsgPage,
                deviceConnectionStateLiveData,
                activity.headsetRepo,
                imageManager,
                activity,
            )
        }

        fun getIntent(
            context: Context,
            qsgPage: QsgPage,
            uiMode: QuickStartGuideViewModel.UiMode,
        ): Intent {
            val intent = Intent(context, QuickStartGuidePageActivity::class.java)
            // Page and mode are stored as JSON strings under literal keys, which the code reading
            // them must match.
            intent.putExtra(
                "QSG_PAGE_KEY",
                Gson().toJson(qsgPage),
            )
            intent.putExtra(
                "UI_MODE_KEY",
                Gson().toJson(uiMode),
            )
            return intent
        }
    }

    override fun openMyControls() {
        launchActivity(MyControlsMenuActivity.getIntent(this))
    }

    override fun closeAllScreens() {
        // The result must be set before closing so it reaches the launching activity.
        setResult(QuickStartGuideActivity.CLOSE_ALL_SCREENS_OK)
        closeScreen()
    }
}
