/*
 * Supplies the onboarding content as LiveData. While it has active observers, it plays Welcome,
 * then three intro steps at fixed intervals, then settles on an end state. Device connection
 * changes and two NotificationCenter notification types update the pending end state during the
 * intro. Once an end state is already shown, they replace it immediately. Registrations are made
 * in onActive and removed in onInactive, which also cancels the sequence and resets to Welcome, so
 * each activation restarts the intro from the beginning.
 */
package com.britetix.moments.ui.onboarding.connection.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError.ManifestNotFound
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError.NetworkError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError.NoInternetConnectionError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState.Configuring
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState.Connected
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState.Disconnected
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState.Error
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState.EndState
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState.FindMyBritetix
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState.FirmwareUpdate
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState.PersonalizeHeadset
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState.Welcome
import com.britetix.moments.util.NotificationCenter
import com.britetix.moments.util.NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET
import com.britetix.moments.util.NotificationCenter.Type.HEADSET_CONNECTION_ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class OnboardingContentStateLiveData(
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Main,
) :
    MutableLiveData<OnboardingContentState>(), NotificationCenter.Observer {

    companion object {
        /**
         * Each step lasts this long, so the end state appears 4 × 3600 = 14400 ms after
         * activation.
         */
        private const val DELAY_TRANSITION_MILLIS = 3600L
    }

    init {
        value = Welcome
    }

    private var job: Job? = null
    /**
     * Starts as NoHeadset, so with no connection event or notification the intro ends on
     * NoHeadset.
     */
    private var onboardingEndState: EndState = EndState.NoHeadset

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Disconnected and Configuring both mean no headset; every error except a missing internet
        // connection collapses to UnknownError.
        onboardingEndState = when (deviceConnectionState) {
            is Disconnected, is Configuring -> EndState.NoHeadset
            is Connected -> EndState.HeadsetConnected(
                deviceConnectionState.device.productId.asString()
            )
            is Error -> when (deviceConnectionState.error) {
                is NoInternetConnectionError -> EndState.NoInternet
                is NetworkError, is ManifestNotFound, is DeviceConnectionError.UnknownError ->
                    EndState.UnknownError
            }
        }

        // During the intro the outcome is only stored. It is emitted only if an end state of a
        // different class is already shown. Because classes are compared, a HeadsetConnected for
        // another product id does not replace a shown HeadsetConnected.
        if (value is EndState &&
            value?.javaClass != onboardingEndState.javaClass
        ) {
            value = onboardingEndState
        }
    }

    override fun onActive() {
        super.onActive()
        log("onActive")
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        NotificationCenter.addObserver(this)

        // Runs on the given dispatcher, Main by default, as setting value needs the main thread;
        // the job is kept so onInactive can cancel it.
        job = CoroutineScope(dispatcher).launch {
            delay(DELAY_TRANSITION_MILLIS)
            value = PersonalizeHeadset()
            delay(DELAY_TRANSITION_MILLIS)
            value = FirmwareUpdate()
            delay(DELAY_TRANSITION_MILLIS)
            value = FindMyBritetix()
            delay(DELAY_TRANSITION_MILLIS)

            // Reads the outcome when the last delay ends, so changes collected during the intro
            // show up here.
            value = onboardingEndState
        }
    }

    override fun onInactive() {
        super.onInactive()
        log("onInactive")
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        NotificationCenter.removeObserver(this)
        job?.cancel()
        job = null
        value = Welcome
    }

    override fun onNotificationReceived(
        notification: NotificationCenter.Type,
        onNotificationHandled: () -> Unit,
    ) {
        // Only these two types are handled; any other type gives null and is left unacknowledged.
        val nextEndState = when (notification) {
            ASSETS_FAILED_NO_INTERNET -> EndState.NoInternet
            HEADSET_CONNECTION_ERROR -> EndState.UnknownError
            else -> null
        }

        nextEndState?.let {
            onboardingEndState = nextEndState
            // Acknowledged even while the intro runs and the new outcome is not yet visible.
            onNotificationHandled()

            if (value is EndState &&
                value?.javaClass != onboardingEndState.javaClass
            ) {
                value = onboardingEndState
            }
        }
    }
}
