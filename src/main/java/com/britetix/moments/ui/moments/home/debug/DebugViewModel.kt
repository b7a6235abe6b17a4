/*
 * Backs the debug screen that is bound to the activity_debug layout. It exposes ObservableBoolean
 * fields for data binding and writes toggle changes into FeatureToggles or the preferences repo.
 * Actions that need the host, such as binding the debug service, logout and log output, go to the
 * Listener. The view model subscribes to DebugDataProvider in onStart and unsubscribes in onStop.
 * While subscribed, the provider's callbacks update the firmware-update lock observables and pass
 * service connections through to the Listener.
 */
package com.britetix.moments.ui.moments.home.debug

import android.view.View
import android.widget.RadioGroup

import androidx.databinding.ObservableBoolean

import com.britetix.moments.R
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.alexalib.network.util.AlexaLanguage
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.moments.utils.BaseViewModel

class DebugViewModel(
    private val dataProvider: DebugDataProvider,
    private val listener: Listener
) : BaseViewModel(), DebugDataProvider.Subscriber {

    /**
     * Implemented by the host screen, which performs the actions this view model only forwards.
     */
    interface Listener {
        fun logoutAlexaClicked()
        fun bindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?)
        fun unBindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?)
        fun logcatLogClicked()
        fun toastLogClicked()
    }

    override val bindingLayoutRes: Int = R.layout
        .activity_debug

    /**
     * Initial values are read from FeatureToggles once, at construction, so toggle changes made
     * elsewhere later are not reflected here.
     */
    val fakingEnabled = ObservableBoolean(FeatureToggles.Settings.fakingEnabled)
    /**
     * Both FWU flags start false and change only when the provider calls fwuLockedChanged or
     * fwuLockedEnabledChange.
     */
    val fwuLocked = ObservableBoolean(false)
    val fwuLockedEnabled = ObservableBoolean(false)
    val comingSoonFakingEnabled = ObservableBoolean(FeatureToggles.UiFeatures.fakeComingSoonDevice())
    val testAlexaDeviceEnabled = ObservableBoolean(FeatureToggles.Alexa.fakeAlexaDeviceEnabled)

    /**
     * Maps the checked radio id to a language. Any other id, such as -1 when the group is cleared,
     * falls back to US.
     */
    fun checkedChanged(radioGroup: RadioGroup, checkedId: Int) {
        val alexaLanguage = when (checkedId) {
            R.id.de_radio_btn -> AlexaLanguage.DE
            R.id.uk_radio_btn -> AlexaLanguage.UK
            R.id.us_radio_btn -> AlexaLanguage.US
            else -> {
                AlexaLanguage.US
            }
        }
        dataProvider.changeLanguage(alexaLanguage)
    }

    override fun onStart() {
        super.onStart()
        // Provider callbacks reach this view model only between onStart and onStop.
        dataProvider.subscribeToChanges(this)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * Subscriber callback from the provider. The view model does not touch the connection itself
     * and hands it to the Listener.
     */
    override fun unbindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?) {
        listener.unBindService(serviceConnection)
    }

    override fun bindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?) {
        listener.bindService(serviceConnection)
    }

    override fun fwuLockedChanged(changed: Boolean) {
        fwuLocked.set(changed)
    }

    override fun fwuLockedEnabledChange(changed: Boolean) {
        fwuLockedEnabled.set(changed)
    }

    fun onAlexaLogoutButtonPressed(view: View) {
        listener.logoutAlexaClicked()
    }

    fun comingSoonFakingCheckedChanged(view: View, checked: Boolean) {
        FeatureToggles.UiFeatures.setFakeComingSoonDevice(checked)
        comingSoonFakingEnabled.set(checked)
    }

    /**
     * Signs Alexa out before switching between the fake and the real device. The toggle is written
     * right away, without waiting for the sign-out callback, and no observable is updated here.
     */
    fun testAlexaDeviceCheckChanged(view: View, checked: Boolean) {
        Alexa.avsAuthorizationManager.signOut(object :
            AvsAuthorizationManager.AuthorizationCallback {
            override fun onAuthorizationState(authorized: Boolean) {
                Logg.d(this@DebugViewModel, "Alexa signed out")
            }

            override fun onError(error: String) {
            }
        })
        FeatureToggles.Alexa.fakeAlexaDeviceEnabled = checked
    }

    fun fakingCheckedChanged(view: View, checked: Boolean) {
        FeatureToggles.Settings.fakingEnabled = checked
        fakingEnabled.set(checked)
    }

    fun logAllSettingsButtonClicked(view: View) {
        dataProvider.logAllSettings()
    }

    fun fwuLockedCheckedChanged(view: View) {
        // Asks the provider for the opposite of the current lock state. fwuLocked itself changes
        // only once the provider reports back through fwuLockedChanged.
        dataProvider.setFwuEnabled(!fwuLocked.get())
    }

    fun toastLogClicked(view: View) {
        listener.toastLogClicked()
    }

    fun logcatLogClicked(view: View) {
        listener.logcatLogClicked()
    }

    fun googleClicked(view: View) {
        // Each map button builds a new PreferencesApplicationRepo over the app context and stores
        // the forced map type.
        PreferencesApplicationRepo(MomentsApp.context).setForceMapsInDebug(ApplicationRepo.MapType.GOOGLE)
    }

    fun baiduClicked(view: View) {
        PreferencesApplicationRepo(MomentsApp.context).setForceMapsInDebug(ApplicationRepo.MapType.BAIDU)
    }

    fun defaultClicked(view: View) {
        PreferencesApplicationRepo(MomentsApp.context).setForceMapsInDebug(ApplicationRepo.MapType.DEFAULT)
    }
}
