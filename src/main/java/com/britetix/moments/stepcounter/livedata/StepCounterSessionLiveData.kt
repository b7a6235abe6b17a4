/*
 * Publishes the current step-counter session as LiveData by merging the device connection state
 * with the step counter service. Either source can pick a session id and subscribe to the service.
 * The chosen id is kept in a field so that disconnects, the loss of all observers and their return
 * can unsubscribe or subscribe again. Session updates come back through onStepCountUpdated and are
 * posted as the value.
 */
package com.britetix.moments.stepcounter.livedata

import androidx.lifecycle.MediatorLiveData

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.stepcounter.StepCounterService
import com.britetix.moments.stepcounter.StepCounterSession

class StepCounterSessionLiveData(
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val stepCounterServiceLiveData: StepCounterServiceLiveData,
    val headsetRepo: HeadsetRepo
) :
    MediatorLiveData<StepCounterSession>() {

    /**
     * Id of the session this LiveData subscribes to, null until one of the source handlers
     * resolves it. The shown code never sets it back to null, so it outlives disconnects and
     * observer changes.
     */
    private var sessionId: String? = null

    init {
        // Both handlers are static companion functions that get this instance passed in. The
        // connection LiveData is passed in as well, so either handler can read its current value.
        addSource(deviceConnectionStateLiveData) { connectionState ->
            onConnectionStateChanged(this, deviceConnectionStateLiveData, connectionState)
        }
        addSource(stepCounterServiceLiveData) { stepCounterService ->
            onServiceChanged(this, deviceConnectionStateLiveData, stepCounterService)
        }
    }

    companion object {
        private fun onServiceChanged(
            sessionLiveData: StepCounterSessionLiveData,
            deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
            stepCounterService: StepCounterService?
        ) {
            // With no service there is nothing to subscribe to, and the connection handler also
            // returns until a service is present.
            if (stepCounterService == null) return

            val ongoingSession = stepCounterService.getOngoingSession()
            // An ongoing session's id wins. Otherwise an id is built from the last connected
            // headset id, but only while the connection state holds a device. For example, with no
            // ongoing session, a device present and a known headset id, the result is
            // createSessionId of that id. If any of these is missing, the handler returns and
            // sessionId keeps its previous value.
            val sessionId = ongoingSession?.id
                ?: (
                    deviceConnectionStateLiveData.value?.device?.let {
                        sessionLiveData.headsetRepo.lastConnectedHeadsetId
                            ?.let { lastConnectedHeadset ->
                                StepCounterService.createSessionId(deviceId = lastConnectedHeadset)
                            }
                    }
                    )
                    ?: return

            sessionLiveData.sessionId = sessionId

            stepCounterService.subscribeToSession(
                sessionId,
                sessionLiveData::onStepCountUpdated
            )
        }

        /**
         * A disconnect drops the service subscription but keeps sessionId. A connect subscribes
         * only when no id has been chosen yet, and any other state is ignored.
         */
        private fun onConnectionStateChanged(
            sessionLiveData: StepCounterSessionLiveData,
            deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
            connectionState: DeviceConnectionState?
        ) {
            when (connectionState) {
                is DeviceConnectionState.Disconnected -> {
                    sessionLiveData.sessionId?.let { sessionId ->
                        sessionLiveData.stepCounterServiceLiveData.value?.unsubscribeFromChanges(
                            sessionId
                        )
                    }
                }

                is DeviceConnectionState.Connected -> {
                    // Once either handler has chosen an id, a later Connected state does not
                    // replace it.
                    if (sessionLiveData.sessionId != null) return

                    val stepCounterService = sessionLiveData.stepCounterServiceLiveData.value
                        ?: return

                    val ongoingSession = stepCounterService.getOngoingSession()
                    // Resolves the id in the same way as onServiceChanged.
                    val sessionId = ongoingSession?.id
                        ?: (
                            deviceConnectionStateLiveData.value?.device?.let {
                                sessionLiveData.headsetRepo.lastConnectedHeadsetId
                                    ?.let {
                                            lastConnectedHeadset ->
                                        StepCounterService.createSessionId(
                                            deviceId = lastConnectedHeadset
                                        )
                                    }
                            }
                            )
                            ?: return

                    sessionLiveData.sessionId = sessionId

                    stepCounterService.subscribeToSession(
                        sessionId,
                        sessionLiveData::onStepCountUpdated
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Called back from subscribeToSession, on the main thread or, when the widget starts a
     * session, on the start's background thread: so the value is posted.
     */
    internal fun onStepCountUpdated(session: StepCounterSession) {
        postValue(session)
    }

    override fun onActive() {
        super.onActive()
        // An observer is back: restore the service subscription dropped in onInactive.
        sessionId
            ?.also {
                stepCounterServiceLiveData.value?.subscribeToSession(it, ::onStepCountUpdated)
            }
    }

    /**
     * Drops the service subscription while nobody observes. sessionId is kept so onActive can
     * subscribe again with the same id.
     */
    override fun onInactive() {
        super.onInactive()
        sessionId
            ?.also {
                stepCounterServiceLiveData.value?.unsubscribeFromChanges(sessionId = it)
            }
    }
}
