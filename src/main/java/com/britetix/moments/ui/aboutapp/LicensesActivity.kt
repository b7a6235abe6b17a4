/*
 * Hosts the licences list. Its view model gets the static library list and calls back here, and
 * each callback either finishes this screen or starts the licence or credits screen.
 */
package com.britetix.moments.ui.aboutapp

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.ResourceProvider

class LicensesActivity : BaseActivity(), LicensesViewModel.Listener {
    override val viewModel = LicensesViewModel(Libraries.getLibraries(), ResourceProvider(), this)

    /**
     * Reads no extras, since getIntent adds none.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun closeScreen() {
        finishActivity()
    }

    override fun openLicenseScreen(library: Library) {
        launchActivity(LicenseActivity.getIntent(this, library))
    }

    override fun openCreditsScreen() {
        launchActivity(SoundscapeCreditsActivity.getIntent(this))
    }

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, LicensesActivity::class.java)
        }
    }
}
