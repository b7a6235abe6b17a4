/*
 * Reports when a headset has run on one earbud for at least 20 seconds. A single-earbud status
 * event starts a timer. When the status next becomes both-connected, or the device disconnects,
 * the elapsed time is checked against the stored previous state. If the stretch was long enough, a
 * SingleEarbudUsedInsightEvent with product name, firmware and elapsed seconds goes to the
 * listener. Product, firmware and last state are copied from every status event and cleared on
 * disconnect.
 */
package com.britetix.moments.analytics.insights.singleearbud

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.DeviceDisconnectEvent
import com.britetix.moments.analytics.events.EarbudConnectionStatusEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.ui.util.safeLet

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class SingleEarbudUsedInsight(
    private val listener: InsightListener,
) : Insight {

    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.EARBUD_CONNECTION_STATUS, AnalyticsEvent.Companion.Type.DEVICE_DISCONNECT)

    /**
     * Time the current single-earbud stretch began; null when no stretch is being timed.
     */
    private var singleEarbudConnectionTime: LocalDateTime? = null
    private var productName: String? = null
    private var firmwareVersion: String? = null
    private var earbudConnectionState: EarbudConnectionState? = null

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        when (analyticsEvent) {
            is DeviceDisconnectEvent -> {
                // The check comes before the reset because both the check and the report read the
                // stored state, product and firmware.
                if (hasConditionsBeenSatisfied()) sendInsightEvent()
                resetPropertiesAtDisconnect()
            }
            is EarbudConnectionStatusEvent -> {
                handleEarbudStatusEvent(analyticsEvent)
            }
        }
    }

    private fun handleEarbudStatusEvent(analyticsEvent: EarbudConnectionStatusEvent) {
        // A left-only or right-only event restarts the timer each time it arrives. So left-only at
        // 0 s, right-only at 15 s and both at 30 s measures only 15 s and reports nothing. Other
        // states leave the timer as it is.
        when (analyticsEvent.earbudConnectionState) {
            is EarbudConnectionState.OnlyLeftEarbudConnected -> startTimer()
            is EarbudConnectionState.OnlyRightEarbudConnected -> startTimer()
            is EarbudConnectionState.BothEarbudsConnected -> reportTimerOrSaveEventIfRemainsSingleEarbud(analyticsEvent)
            else -> {}
        }
        // This runs after the branch above, so the both-connected check still sees the previous
        // state. Updating first would make isSingleEarbudConnected false, and nothing would be
        // reported on reconnection.
        updatePropertiesAfterStartTimerOrSendEvent(analyticsEvent)
    }
    private fun updatePropertiesAfterStartTimerOrSendEvent(analyticsEvent: EarbudConnectionStatusEvent) {
        productName = analyticsEvent.productName
        firmwareVersion = analyticsEvent.firmwareVersion
        earbudConnectionState = analyticsEvent.earbudConnectionState
    }

    private fun hasConditionsBeenSatisfied(): Boolean {
        return isSingleEarbudConnected() && hasBeenSingleEarbudFor20sec()
    }
    private fun isSingleEarbudConnected() =
        earbudConnectionState == EarbudConnectionState.OnlyLeftEarbudConnected ||
            earbudConnectionState == EarbudConnectionState.OnlyRightEarbudConnected
    /**
     * Counts whole seconds elapsed, truncated, and treats no timer as 0. For example, 19.9 s gives
     * 19 and fails, while 20 s passes.
     */
    private fun hasBeenSingleEarbudFor20sec(): Boolean {
        val singleEarbudConnectionTimeInSeconds = singleEarbudConnectionTime?.let { ChronoUnit.SECONDS.between(it, LocalDateTime.now()) } ?: 0
        return singleEarbudConnectionTimeInSeconds >= SINGLE_EARBUD_USED_DURATION_SECONDS
    }

    private fun sendInsightEvent() {
        // The block receives all three values as non-null types, so a report is sent only when
        // product, firmware and timer are all present.
        safeLet(productName, firmwareVersion, singleEarbudConnectionTime) { productName, firmwareVersion, singleEarbudConnectionTime ->
            reportSingleEarbudUsed(productName, firmwareVersion, singleEarbudConnectionTime)
        }
    }

    private fun reportTimerOrSaveEventIfRemainsSingleEarbud(analyticsEvent: EarbudConnectionStatusEvent) {
        if (hasConditionsBeenSatisfied()) sendInsightEvent()
        // The timer is cleared whether or not a report was sent, so the next single-earbud stretch
        // starts from a fresh time.
        clearTimer()
    }

    private fun startTimer() {
        singleEarbudConnectionTime = LocalDateTime.now()
    }

    private fun clearTimer() {
        singleEarbudConnectionTime = null
    }

    /**
     * The timer is not touched here. Only a later single-earbud status restarts it, and only a
     * both-connected status clears it.
     */
    private fun resetPropertiesAtDisconnect() {
        productName = null
        firmwareVersion = null
        earbudConnectionState = null
    }
    private fun reportSingleEarbudUsed(productName: String, firmwareVersion: String, singleEarbudConnectionTime: LocalDateTime) {
        // The time is measured again at report time, so the value is at least 20 whenever the
        // check just before has passed.
        val duration = ChronoUnit.SECONDS.between(singleEarbudConnectionTime, LocalDateTime.now())
        listener.onInsightFulfilled(
            SingleEarbudUsedInsightEvent(
                productName,
                firmwareVersion,
                duration
            )
        )
    }
    companion object {
        private const val SINGLE_EARBUD_USED_DURATION_SECONDS = 20
    }
}
