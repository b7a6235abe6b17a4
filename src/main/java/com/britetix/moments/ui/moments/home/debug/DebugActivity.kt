/*
 * Debug screen that builds a DebugViewModel around a DebugDataProvider and acts as its listener,
 * supplying Alexa service binding and the actions behind debug buttons. Sign-out goes to the
 * shared AVS authorization manager, two buttons swap the analytics log output, and authorization
 * callbacks are ignored.
 */
package com.britetix.moments.ui.moments.home.debug

import android.content.Context
import android.content.Intent
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.CompositeLogger
import com.britetix.moments.analytics.LogcatLogger
import com.britetix.moments.analytics.ToastLogger
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.voiceassistant.alexa.AlexaService

class DebugActivity : BaseActivity(), DebugViewModel.Listener, AvsAuthorizationManager.AuthorizationCallback {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, DebugActivity::class.java)
        }
    }

    /**
     * The activity is passed as the listener, so the view model can call back into the binding and
     * click handlers below.
     */
    override val viewModel: ViewModel = DebugViewModel(DebugDataProvider(HeadsetManager), this)
    override fun extractIntentData(intent: Intent) {
    }

    override fun unBindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?) {
        unbindService(serviceConnection)
    }

    override fun bindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?) {
        // BIND_AUTO_CREATE starts the Alexa service if it is not already running and keeps it
        // alive while this binding exists.
        bindService(AlexaService.getBindDebugIntent(this), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun logoutAlexaClicked() {
        Alexa.avsAuthorizationManager.signOut(this)
    }

    /**
     * Only the second slot is replaced, and only when the analytics logger is a CompositeLogger;
     * otherwise the click does nothing.
     */
    override fun toastLogClicked() {
        (Analytics.logger as? CompositeLogger)?.second = ToastLogger()
    }

    override fun logcatLogClicked() {
        (Analytics.logger as? CompositeLogger)?.second = LogcatLogger()
    }

    override fun onAuthorizationState(authorized: Boolean) {
    }

    override fun onError(message: String) {
    }
}
