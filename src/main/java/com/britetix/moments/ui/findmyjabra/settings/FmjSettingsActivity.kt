/*
 * Hosts the Find My settings screen: it builds its view model with a data provider over preference
 * storage and the collector service object, and acts as that model's listener, closing itself or
 * launching the how-it-works screen on request.
 */
package com.britetix.moments.ui.findmyjabra.settings

import android.content.Context
import android.content.Intent

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.ui.findmyjabra.location.FindMyBritetixInfoCollectorService
import com.britetix.moments.ui.moments.utils.BaseActivity

class FmjSettingsActivity : BaseActivity(), FmjSettingsViewModel.Listener {

    override val viewModel: FmjSettingsViewModel = FmjSettingsViewModel(
        FmjSettingsDataProvider(
            PreferencesApplicationRepo(MomentsApp.context),
            FindMyBritetixInfoCollectorService
        ),
        this
    )

    override fun closeScreen() {
        finishActivity()
    }

    override fun openHowItWorksScreen() {
        launchActivity(HowItWorksActivity.getIntent(this))
    }

    /**
     * No extras are read, so the screen needs nothing from its intent.
     */
    override fun extractIntentData(intent: Intent) = Unit

    companion object {
        fun getIntent(context: Context) = Intent(context, FmjSettingsActivity::class.java)
    }
}
