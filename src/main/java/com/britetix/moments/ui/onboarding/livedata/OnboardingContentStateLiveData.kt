/*
 * Drives the onboarding screens as a LiveData that steps through a fixed chain of states on a
 * Handler timer while it has active observers, then settles on an end state picked from the latest
 * device connection state or notification. Becoming active registers a connection listener and a
 * NotificationCenter observer and restarts the chain; becoming inactive unregisters both and
 * cancels the pending step. Each step sets the value and schedules the next through
 * beginCountdown. Connection and notification callbacks only record the end state, and change what
 * is shown only when an end state of another class is already displayed.
 */
package com.britetix.moments.ui.onboarding.livedata

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.util.NotificationCenter

/**
 * Runs the onboarding screens as a timed chain: Welcome, PersonalizeHeadset, FirmwareUpdate,
 * FindMyBritetix, then the current end state, each shown for DELAY_TRANSITION_MILLIS.
 */
class OnboardingContentStateLiveData(
    private val handler: Handler,
    private val deviceProvider: DeviceProvider
) :
    MutableLiveData<OnboardingContentState>(), NotificationCenter.Observer {

    /**
     * Holds only the most recently scheduled step; the chain posts one step at a time, so
     * cancelling this stops the whole chain.
     */
    private var pendingTransition: Runnable? = null
    /**
     * Starts as NoHeadset and stays so until a connection change or a handled notification
     * replaces it.
     */
    private var onboardingEndState: OnboardingContentState.EndState =
        OnboardingContentState.EndState.NoHeadset

    override fun onActive() {
        super.onActive()
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        NotificationCenter.addObserver(this)
        // Each activation restarts from Welcome, so an observer that returns sees the full chain
        // again.
        startOnboarding()
    }

    override fun onInactive() {
        super.onInactive()
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        NotificationCenter.removeObserver(this)
        // Stops the chain while nothing observes, but keeps onboardingEndState for the next run.
        handler.removeCallbacks(pendingTransition)
    }

    fun startOnboarding() {
        // Cancelling first keeps a restart from leaving an older step posted alongside the new
        // chain.
        handler.removeCallbacks(pendingTransition)
        transitionToWelcome.run()
    }

    /**
     * False while the timed screens run and when the end state is HeadsetConnected.
     */
    fun isInEndStateWithNoConnection() =
        value is OnboardingContentState.EndState.NoHeadset ||
            value is OnboardingContentState.EndState.NoInternet ||
            value is OnboardingContentState.EndState.UnknownError

    /**
     * Each step only refers to the next one when it runs, after construction, so declaring the
     * later steps below is fine.
     */
    private val transitionToWelcome = Runnable {
        value = OnboardingContentState.Welcome
        beginCountdown(transitionToPersonalizeHeadset, DELAY_TRANSITION_MILLIS)
    }

    private val transitionToPersonalizeHeadset = Runnable {
        value = OnboardingContentState.PersonalizeHeadset()
        beginCountdown(
            transitionToFirmwareUpdate,
            DELAY_TRANSITION_MILLIS
        )
    }

    private val transitionToFirmwareUpdate = Runnable {
        value = OnboardingContentState.FirmwareUpdate()
        beginCountdown(
            transitionToFindMyBritetix,
            DELAY_TRANSITION_MILLIS
        )
    }

    private val transitionToFindMyBritetix = Runnable {
        value = OnboardingContentState.FindMyBritetix()
        beginCountdown(
            transitionToEndScreen,
            DELAY_TRANSITION_MILLIS
        )
    }

    /**
     * Posts nothing, which ends the chain; it reads onboardingEndState when it runs, so changes
     * made during the timed screens still take effect.
     */
    private val transitionToEndScreen = Runnable {
        value = onboardingEndState
    }

    /**
     * Storing the step before posting lets onInactive and startOnboarding cancel exactly this
     * callback.
     */
    private fun beginCountdown(runnable: Runnable, delay: Long) {
        pendingTransition = runnable
        handler.postDelayed(pendingTransition, delay)
    }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Configuring counts as no headset; only NoInternetConnectionError maps to NoInternet, and
        // every other error maps to UnknownError.
        onboardingEndState = when (deviceConnectionState) {
            is DeviceConnectionState.Disconnected -> OnboardingContentState.EndState.NoHeadset
            is DeviceConnectionState.Configuring -> OnboardingContentState.EndState.NoHeadset
            is DeviceConnectionState.Connected -> OnboardingContentState.EndState.HeadsetConnected(
                deviceConnectionState.device.productId.asString()
            )
            is DeviceConnectionState.Error ->
                when (deviceConnectionState.error) {
                    is DeviceConnectionError.NoInternetConnectionError -> OnboardingContentState.EndState.NoInternet
                    is DeviceConnectionError.NetworkError -> OnboardingContentState.EndState.UnknownError
                    is DeviceConnectionError.ManifestNotFound -> OnboardingContentState.EndState.UnknownError
                    is DeviceConnectionError.UnknownError -> OnboardingContentState.EndState.UnknownError
                }
        }
        // During the timed screens the new end state waits for transitionToEndScreen; an end state
        // on screen is replaced only by a different class, so HeadsetConnected with another
        // product id does not replace HeadsetConnected.
        if (value is OnboardingContentState.EndState && value!!.javaClass != onboardingEndState.javaClass) {
            value = onboardingEndState
        }
    }

    override fun onNotificationReceived(
        notification: NotificationCenter.Type,
        onNotificationHandled: () -> Unit
    ) {
        // Only these two types map to a state; any other type is ignored and onNotificationHandled
        // is not called.
        val state = when (notification) {
            NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET -> OnboardingContentState.EndState.NoInternet
            NotificationCenter.Type.HEADSET_CONNECTION_ERROR -> OnboardingContentState.EndState.UnknownError
            else -> null
        }
        state?.let {
            onboardingEndState = state
            onNotificationHandled()
            if (value is OnboardingContentState.EndState && value!!.javaClass != onboardingEndState.javaClass) {
                value = onboardingEndState
            }
        }
    }

    companion object {
        /**
         * With four timed screens, Welcome appears at 0 ms and the end state at 4 × 3600 = 14400
         * ms.
         */
        private const val DELAY_TRANSITION_MILLIS = 3600L
    }
}
