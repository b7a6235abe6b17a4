/*
 * Hosts the quick start guide and opens its pages, choosing onboarding or about mode from the
 * opened-from extra. The view model is created lazily and reads openedFrom on first use, so intent
 * data must be extracted before that. In onboarding mode pages are launched for a result, and a
 * page returning CLOSE_ALL_SCREENS_OK closes this screen too; other modes start pages without
 * waiting. Onboarding on developer builds attaches a toast logger to the composite analytics
 * logger, and closing detaches it.
 */
package com.britetix.moments.ui.quickstartguide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.CompositeLogger
import com.britetix.moments.analytics.ToastLogger
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent.OpenedFrom
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.headset.HeadsetConfigurationReader
import com.britetix.moments.quickstartguide.QsgConfigurationRepository
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.headset.BaseMenuActivity
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity
import com.britetix.moments.ui.util.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickStartGuideActivity : Hilt_QuickStartGuideActivity(), QuickStartGuideViewModel.Listener {

    override val viewModel: QuickStartGuideViewModel by lazy {
        createViewModel(this)
    }

    /**
     * Read from the intent in extractIntentData; null when the extra is absent or not an
     * OpenedFrom, which gives about mode and no opened event.
     */
    private var openedFrom: OpenedFrom? = null
    private var showToolbar: Boolean = false
    private var isSingleChapter: Boolean = false

    companion object {
        const val EXTRA_IS_SINGLE_CHAPTER = "EXTRA_IS_SINGLE_CHAPTER"
        const val RESULT_CODE = "RESULT_CODE"
        /**
         * Result code a page activity sets to make this screen close as well; see
         * handleActivityResult.
         */
        const val CLOSE_ALL_SCREENS_OK = 2

        private const val EXTRA_SHOW_TOOLBAR = "EXTRA_SHOW_TOOLBAR"
        const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

        private fun createViewModel(activity: QuickStartGuideActivity): QuickStartGuideViewModel {
            val resourceProvider = ResourceProvider()
            val deviceProvider = HeadsetManager.deviceProvider
            val baseMenuComponent = BaseMenuComponent(deviceProvider)
            // Any value other than ONBOARDING, including null, gives about mode.
            val uiMode = if (activity.openedFrom == OpenedFrom.ONBOARDING) {
                QuickStartGuideViewModel.UiMode.ONBOARDING
            } else {
                QuickStartGuideViewModel.UiMode.ABOUT
            }
            val dataProvider = QuickStartGuideDataProvider(
                activity.headsetRepo,
                HeadsetManager,
                QsgConfigurationRepository(HeadsetConfigurationReader()),
            )
            return QuickStartGuideViewModel(
                activity,
                baseMenuComponent,
                uiMode,
                dataProvider,
                activity,
                HeadsetManager,
                activity.headsetRepo,
                activity.imageManager,
                resourceProvider,
            )
        }

        private fun handleActivityResult(self: QuickStartGuideActivity, result: ActivityResult) {
            // Any other result code leaves this screen open.
            if (result.resultCode == CLOSE_ALL_SCREENS_OK) {
                self.closeScreen()
            }
        }

        fun getIntent(
            context: Context,
            openedFrom: OpenedFrom,
            showToolbar: Boolean = false,
            popOnDisconnect: Boolean,
            isSingleChapter: Boolean = false,
        ): Intent {
            val intent = Intent(context, QuickStartGuideActivity::class.java)
            intent.putExtra(EXTRA_SHOW_TOOLBAR, showToolbar)
            intent.putExtra(EXTRA_OPENED_FROM, openedFrom)
            // This extra uses a literal key rather than a constant, so its reader must use the
            // same string.
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            intent.putExtra(EXTRA_IS_SINGLE_CHAPTER, isSingleChapter)
            return intent
        }
    }

    override fun closeScreen() {
        // Dropping the second logger undoes the toast logger that onCreate adds for onboarding on
        // developer builds; both branches then finish.
        if (openedFrom == OpenedFrom.ONBOARDING) {
            val analytics = Analytics.logger
            (analytics as? CompositeLogger)?.second = null
            finishActivity()
        } else {
            finishActivity()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the activity result API requires.
     */
    private val requestPage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> handleActivityResult(this, result) }

    override fun extractIntentData(intent: Intent) {
        super.extractIntentData(intent)
        showToolbar = intent.getBooleanExtra(EXTRA_SHOW_TOOLBAR, false)
        // The as? cast yields null for a missing or mismatched extra rather than throwing.
        openedFrom = intent.getSerializableExtra(EXTRA_OPENED_FROM) as? OpenedFrom
        isSingleChapter = intent.getBooleanExtra(EXTRA_IS_SINGLE_CHAPTER, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when an opened-from value was read: onboarding turns off push notifications,
        // onboarding on a developer build adds the toast logger, and every source logs the opened
        // event.
        openedFrom?.let {
            if (it == OpenedFrom.ONBOARDING) setPushNotificationNotAllowed()
            if (it == OpenedFrom.ONBOARDING && AppInfo.isDevBuild()) {
                val analytics = Analytics.logger
                (analytics as? CompositeLogger)?.second = ToastLogger()
            }
            Analytics.logQsgOpened(it)
        }
    }

    override fun openLink(url: String) {
        openUrl(url)
    }

    override fun openMyControls() {
        launchActivity(MyControlsMenuActivity.getIntent(this))
    }

    override fun openPage(qsgPage: QsgPage) {
        val intent = QuickStartGuidePageActivity.getIntent(
            this,
            qsgPage,
            viewModel.uiMode,
        )
        // Only onboarding waits for a result, so only there can a page's close-all result close
        // this screen.
        when (viewModel.uiMode) {
            QuickStartGuideViewModel.UiMode.ONBOARDING -> {
                requestPage.launch(intent)
            }
            else -> {
                launchActivity(intent)
            }
        }
    }

    override fun openPageCompose(qsgPage: QsgPage) {
        // Prefers the live device's product name, falling back to the stored name of the last
        // connected headset when there is no device, info handler or product name.
        val productName = HeadsetManager.connectedDevice?.infoHandler?.productName
            ?: headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId)

        val intent = QuickStartGuidePageComposeActivity.getIntent(
            this,
            qsgPage,
            viewModel.uiMode,
            productName,
        )

        when (viewModel.uiMode) {
            QuickStartGuideViewModel.UiMode.ONBOARDING -> {
                requestPage.launch(intent)
            }
            else -> {
                launchActivity(intent)
            }
        }
    }
}
