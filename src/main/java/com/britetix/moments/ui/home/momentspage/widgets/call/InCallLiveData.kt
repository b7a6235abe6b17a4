/*
 * Publishes true while the phone is off-hook and false otherwise, but only when the phone-state
 * permission is held. When the in-call preference is on, onActive registers a call-state listener,
 * using TelephonyCallback on Android 12+ and PhoneStateListener below it, then seeds the current
 * state. onInactive removes that listener. Both listener kinds write the same off-hook comparison,
 * so observers see one boolean on any platform.
 */
package com.britetix.moments.ui.home.momentspage.widgets.call

import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.ui.util.PhoneStatePermissionChecker

class InCallLiveData(
    private val telephonyManager: TelephonyManager?,
    val preferencesApplicationRepo: PreferencesApplicationRepo =
        PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo())
) : MutableLiveData<Boolean>() {

    /**
     * Typed Any? and cast at each use, so the field's declared type names no TelephonyCallback. It
     * stays null until onActive registers on Android 12+, and while it is null the removal paths
     * fall through to the legacy listener.
     */
    private var callback: Any? = null
    /**
     * Created once and reused, so that listen with LISTEN_NONE removes the same instance that was
     * registered.
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            value = state == TelephonyManager.CALL_STATE_OFFHOOK
        }
    }

    override fun onActive() {
        if (PhoneStatePermissionChecker.hasPhoneStatePermission()) {
            if (preferencesApplicationRepo.getInCallEnabled()) {
                if (MomentsApp.isAndroid12OrAbove) {
                    callback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                        override fun onCallStateChanged(state: Int) {
                            // Runs on the main executor given at registration, so setting value
                            // directly here is allowed.
                            value = state == TelephonyManager.CALL_STATE_OFFHOOK
                        }
                    }
                    telephonyManager?.registerTelephonyCallback(
                        MomentsApp.context.mainExecutor,
                        callback as TelephonyCallback
                    )
                } else {
                    telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                }
                // Seeds the value from the current call state, so observers get an answer without
                // waiting for the next state change.
                postValue(telephonyManager?.callState == TelephonyManager.CALL_STATE_OFFHOOK)
            } else {
                // With the preference off, the value is forced to false and any earlier
                // registration is removed.
                postValue(false)
                // Without a registered callback the legacy listener is removed instead
                if (MomentsApp.isAndroid12OrAbove && callback != null) {
                    telephonyManager?.unregisterTelephonyCallback(callback as TelephonyCallback)
                } else {
                    telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
                }
            }
        }

    }

    override fun onInactive() {
        if (PhoneStatePermissionChecker.hasPhoneStatePermission()) {
            // Without a registered callback the legacy listener is removed instead
            if (MomentsApp.isAndroid12OrAbove && callback != null) {
                telephonyManager?.unregisterTelephonyCallback(callback as TelephonyCallback)
            } else {
                telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            }
        }
    }
}
