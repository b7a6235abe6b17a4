/*
 * Decides whether a connected headset has a head-detection problem and pushes that verdict to
 * registered callbacks. deviceConnected wires up three sources (call state, music playback and
 * wearing detection), and each one updates shared flags and then calls reportToListeners. A
 * problem is reported only while a call or music is active, a device is stored, and only one
 * earbud side has been detected for five minutes. deviceDisconnected tears these sources down.
 */
package com.britetix.moments.jabralib.headset.headdetectionproblem

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.util.RunLaterThingy
import com.britetix.moments.jabralib.util.log
import androidx.core.content.ContextCompat

class HeadDetectionProblemListenerImpl(private val context: Context,
                                       private val telephonyManager: TelephonyManager?,
                                       private val musicPlaybackListener: MusicPlaybackListener?,
                                       private val delayer: RunLaterThingy) : PhoneStateListener(), HeadDetectionProblemListener {
    private var readyToReportError = false
    private var device: Device? = null
    private var isInCall = false
    private var isAudioStreamOn = false
    private var callback: Any? = null
    private val listeners = mutableSetOf<(Boolean, Device?) -> Unit>()

    /**
     * On API 31 and above, the call-state callback needs READ_PHONE_STATE at runtime, while older
     * versions are treated as granted without a check.
     */
    private val hasPhoneStatePermission: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    private val isHeadsetActive: Boolean
        get() = isInCall || isAudioStreamOn

    /**
     * Example: during an off-hook call, with a device stored and one side detected for five
     * minutes, this is true; ending the call makes it false.
     */
    private val isInErrorState: Boolean
        get() = isHeadsetActive && readyToReportError && device != null

    suspend fun deviceConnected(device: Device) {
        val isSupported = device.featureSupportHandler.isWearingDetectionFeatureSupported().successOrNull()

        // A failed feature query registers no source and leaves device unset, so isInErrorState
        // stays false for this connection.
        if (isSupported == null) log("On head detection not supported")
        else {
            if (hasPhoneStatePermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val callStateCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                        override fun onCallStateChanged(state: Int) {
                            isInCall = (state == TelephonyManager.CALL_STATE_OFFHOOK)
                            reportToListeners()
                        }
                    }
                    // Kept so deviceDisconnected can unregister the same instance; it is typed Any
                    // and cast back there.
                    callback = callStateCallback
                    telephonyManager?.registerTelephonyCallback(context.mainExecutor, callStateCallback)
                } else {
                    // Below API 31, this object is itself the listener, and its deprecated
                    // onCallStateChanged override receives the events.
                    telephonyManager?.listen(this, LISTEN_CALL_STATE)
                }
            }

            musicPlaybackListener?.listenToMusicPlaying { isPlaying ->
                isAudioStreamOn = isPlaying
                reportToListeners()
            }

            this.device = device

            device.wearingDetectionHandler.subscribeToWearingDetection(::onWearingDetectionChanged)
        }
    }

    private fun onWearingDetectionChanged(wearingDetection: WearingDetection) {
        // Only one side detected starts the five-minute delay; any other state goes to the else
        // branch, which cancels the delay and clears readiness.
        if ((wearingDetection.state is WearingDetection.State.OnlyLeftSideDetected) ||
                (wearingDetection.state is WearingDetection.State.OnlyRightSideDetected)) {
            // This starts the 5-minute timer, at the end of which the error state can be reported
            delayer.runDelayed(FIVE_MINUTES) {
                readyToReportError = true
                reportToListeners()
            }
        } else {
            // No error unless only one side is detected
            delayer.cancelTask()
            readyToReportError = false
            reportToListeners()
        }
    }

    fun deviceDisconnected() {
        if (hasPhoneStatePermission) {
            val cb = callback
            // If no TelephonyCallback was stored, this falls back to clearing the
            // PhoneStateListener registration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && cb != null) {
                telephonyManager?.unregisterTelephonyCallback(cb as TelephonyCallback)
            } else {
                telephonyManager?.listen(this, LISTEN_NONE)
            }
        }

        musicPlaybackListener?.stopListeningToMusicPlaying()
        device?.wearingDetectionHandler?.unsubscribeFromWearingDetection(::onWearingDetectionChanged)
        // Clearing device makes isInErrorState false, but listeners are not notified here.
        device = null
        delayer.cancelTask()
    }

    @Deprecated("Use TelephonyCallback instead for API >= 31")
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        isInCall = (state == TelephonyManager.CALL_STATE_OFFHOOK)
        reportToListeners()
    }

    override fun listenToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit) {
        // Since listeners is a set, adding the same function instance twice keeps one entry; each
        // new listener also gets the current state at once.
        listeners.add(isProblemDetectedCallback)
        isProblemDetectedCallback(isInErrorState, device)
    }

    override fun stopListeningToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit) {
        listeners.remove(isProblemDetectedCallback)
    }

    /**
     * Every update from any source notifies all listeners, even when the computed state has not
     * changed.
     */
    private fun reportToListeners() = listeners.forEach { it(isInErrorState, device) }

    companion object {
        /**
         * 5 × 60 × 1000 = 300,000 milliseconds.
         */
        private const val FIVE_MINUTES: Long = 5 * 60 * 1000
    }
}
