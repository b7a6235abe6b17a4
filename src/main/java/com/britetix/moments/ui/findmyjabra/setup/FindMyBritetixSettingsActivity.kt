/*
 * Screen that hosts the settings view model, which it builds by hand. The wiring is a menu
 * component over HeadsetManager's device provider, a data provider backed by preference storage,
 * and the activity itself as listener. A how-it-works request launches that screen with the same
 * popOnDisconnect value. getIntent carries that value as an extra.
 */
package com.britetix.moments.ui.findmyjabra.setup

import android.content.Context
import android.content.Intent

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksActivity
import com.britetix.moments.ui.headset.BaseMenuComponent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindMyBritetixSettingsActivity : Hilt_FindMyBritetixSettingsActivity(),
    FindMyBritetixSettingsViewModel.Listener {

    /**
     * Lazy, so the view model is built on first access, and activity.popOnDisconnect is read at
     * that moment.
     */
    override val viewModel: FindMyBritetixSettingsViewModel by lazy { createViewModel(this) }

    override fun openHowItWorksScreen() = launchActivity(
        FindMyBritetixHowItWorksActivity.getIntent(
            this,
            popOnDisconnect
        )
    )

    companion object {
        private fun createViewModel(activity: FindMyBritetixSettingsActivity): FindMyBritetixSettingsViewModel {
            // Each call makes a new PreferencesApplicationRepo on MomentsApp.context rather than
            // on the activity. This is the repo the settings switch reads and writes through the
            // data provider.
            return FindMyBritetixSettingsViewModel(
                lifecycleOwner = activity,
                baseMenuComponent = BaseMenuComponent(HeadsetManager.deviceProvider),
                popOnDisconnect = activity.popOnDisconnect,
                dataProvider = FindMyBritetixSettingsDataProvider(
                    PreferencesApplicationRepo(
                        MomentsApp.context,
                        SharedPrefsAppRepo()
                    )
                ),
                listener = activity
            )
        }

        fun getIntent(context: Context, popOnDisconnect: Boolean): Intent {
            return Intent(
                context,
                FindMyBritetixSettingsActivity::class.java
            ).apply {
                // Whatever reads this extra must use the same key string.
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
        }
    }
}
