/*
 * Turns Android call-state callbacks into one on-call flag. Subscribing stores a callback and
 * registers for call-state updates, and unsubscribing undoes both.
 */
package com.britetix.moments.ui.moments.widgets.call

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class InCallSettingsDataProvider(
    private val telephonyManager: TelephonyManager?
) : PhoneStateListener() {

    private var onCallStateChange: (Boolean) -> Unit = {}

    fun subscribeToChanges(onCallStateChange: (Boolean) -> Unit) {
        this.onCallStateChange = onCallStateChange
        telephonyManager?.listen(this, PhoneStateListener.LISTEN_CALL_STATE)
    }

    fun unsubscribeFromChanges() {
        telephonyManager?.listen(this, PhoneStateListener.LISTEN_NONE)
        // Resetting to a no-op means any callback that still arrives after this point is ignored.
        this.onCallStateChange = {}
    }

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        // Only off hook counts as on a call, so ringing and idle both report false.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            onCallStateChange.invoke(true)
        } else {
            onCallStateChange.invoke(false)
        }
    }
}
