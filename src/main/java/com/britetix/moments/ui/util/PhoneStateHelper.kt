/*
 * Watches call state and tells its callback whether a call is off-hook. It uses TelephonyCallback
 * on Android 12 and later and PhoneStateListener on earlier versions. Adding and removing are both
 * skipped when READ_PHONE_STATE is not held, and any exception is logged rather than thrown, so
 * callers get no signal of failure. Removal unregisters only the callback stored by an earlier add
 * on the same instance.
 */
package com.britetix.moments.ui.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.britetix.moments.util.BuildVersionWrapper

class PhoneStateHelper {

    companion object {

        fun hasPhoneStatePermission(context: Context): Boolean {
            // permission always granted pre Android 12
            if (BuildVersionWrapper.buildVersionSdkInt >= Build.VERSION_CODES.S) {
                return ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            }
            return true
        }
    }

    // Used below Android 12 (API level 31).
    private val phoneStateListener = object : PhoneStateListener() {

        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // Only OFFHOOK gives true; ringing and idle both give false.
            onPhoneStateChanged.invoke(state == TelephonyManager.CALL_STATE_OFFHOOK)
        }
    }

    // For Android 12 (API level 31) and higher.
    private var callStateListener: Any? = null

    private val onPhoneStateChanged: (Boolean) -> Unit

    constructor(onPhoneStateChanged: (Boolean) -> Unit) {
        this.onPhoneStateChanged = onPhoneStateChanged
    }

    @SuppressLint("NewApi")
    fun addPhoneStateListener(context: Context) {
        try {
            if (hasPhoneStatePermission(context)) {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

                if (BuildVersionWrapper.buildVersionSdkInt >= Build.VERSION_CODES.S) {
                    callStateListener = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                        override fun onCallStateChanged(state: Int) {
                            onPhoneStateChanged.invoke(state == TelephonyManager.CALL_STATE_OFFHOOK)
                        }
                    }
                    // The callback runs on the context's main executor, so onPhoneStateChanged is
                    // invoked on the main thread.
                    telephonyManager?.registerTelephonyCallback(context.mainExecutor, callStateListener!! as TelephonyCallback)
                } else {
                    // Before Android 12 the same phoneStateListener field is passed on every call,
                    // so repeated adds register the same object again.
                    telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                }
            }
        } catch (e: Exception) {
            Log.e("Britetix", "addPhoneStateListener exception: ${e.message}")
        }
    }

    @SuppressLint("NewApi")
    fun removePhoneStateListener(context: Context) {
        try {
            // Uses the same permission check as the add, so removal is skipped whenever the
            // permission is not held.
            if (hasPhoneStatePermission(context)) {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

                if (BuildVersionWrapper.buildVersionSdkInt >= Build.VERSION_CODES.S) {
                    if (callStateListener != null && telephonyManager != null) {
                        telephonyManager.unregisterTelephonyCallback(callStateListener!! as TelephonyCallback)
                    }
                } else {
                    // LISTEN_NONE stops all events for this listener.
                    telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
                }
            }
        } catch (e: Exception) {
            Log.e("Britetix", "removePhoneStateListener exception: ${e.message}")
        }
    }
}
