/*
 * Lists the bundled libraries plus a credits entry. The lazy view model gets the library list and
 * this activity as its listener. Its item clicks call back here to open either a license screen or
 * the soundscape credits screen.
 */
package com.britetix.moments.ui.licences

import android.content.Context
import android.content.Intent

import com.britetix.moments.libraries.Libraries
import com.britetix.moments.libraries.Library
import com.britetix.moments.ui.soundscapecredits.SoundscapeCreditsActivity
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

@AndroidEntryPoint
class LicensesListActivity :
    Hilt_LicensesListActivity(), LicensesListViewModel.Listener {
    override fun closeScreen() {
        finishActivity()
    }

    override fun openCreditsScreen() {
        launchActivity(SoundscapeCreditsActivity.getIntent(this))
    }

    override fun openLicenseScreen(library: Library) {
        launchActivity(LicenseActivity.getIntent(this, library))
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, LicensesListActivity::class.java)
    }

    override fun extractIntentData(intent: Intent) {
    }

    override val viewModel by lazy {
        LicensesListViewModel(
            Objects.requireNonNull(Libraries.getLibraries()),
            ResourceProvider(),
            this,
        )
    }
}
