/*
 * Hosts the technical info screen. getIntent builds its launch intent. The view model is built on
 * first use from three parts: a component wired to HeadsetManager and the activity's headsetRepo,
 * a callback that opens a given PDF link in PdfActivity, and the activity itself as listener, so
 * closeScreen can finish it.
 */
package com.britetix.moments.ui.technicalinfo

import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.pdf.PdfActivity
import com.britetix.moments.ui.util.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TechnicalInfoActivity : Hilt_TechnicalInfoActivity(), TechnicalInfoViewModel.Listener {
    /**
     * lazy defers createViewModel until first access, so activity.headsetRepo is read at that
     * moment rather than during construction.
     */
    override val viewModel: TechnicalInfoViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {
        // no intent data for this screen
    }

    override fun closeScreen() {
        finishActivity()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, TechnicalInfoActivity::class.java)
        }

        private fun createViewModel(activity: TechnicalInfoActivity): TechnicalInfoViewModel {
            val component = TechnicalInfoComponent(
                HeadsetManager,
                activity.headsetRepo
            )

            return TechnicalInfoViewModel(
                HeadsetManager.deviceProvider,
                component,
                { link -> activity.launchActivity(PdfActivity.getIntent(activity, link, true)) },
                activity
            )
        }
    }
}
