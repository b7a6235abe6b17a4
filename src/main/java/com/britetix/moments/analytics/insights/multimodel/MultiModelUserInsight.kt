/*
 * Detects use of several headset models by recording product-id switches on connect. onEvent
 * passes DEVICE_CONNECT events to updateWithNewConnection, which records a switch, prunes and
 * evaluates the list in checkInsightFulfilled, and then reports the insight as updated. The switch
 * list is the state that is restored on construction and handed out for storage.
 */
package com.britetix.moments.analytics.insights.multimodel

import com.britetix.moments.analytics.Storable
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.DeviceConnectedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class MultiModelUserInsight @JvmOverloads constructor(
    private var listener: InsightListener,
    private var modelSwitches: MutableList<DeviceModelSwitch> = mutableListOf()
) : Insight, Storable {

    companion object {
        private const val MULTI_MODEL_USER_DETECTED_TIME_WINDOW_DAYS = 14
        private const val MULTI_MODEL_HEADSET_COUNT = 2
        private const val MULTI_MODEL_HEADSET_USAGE_COUNT = 2

        fun with(
            listener: InsightListener,
            modelSwitches: MutableList<DeviceModelSwitch>,
        ): MultiModelUserInsight {
            return MultiModelUserInsight(
                listener,
                modelSwitches,
            )
        }
    }

    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.DEVICE_CONNECT)
    /**
     * Starts at 0, so on a fresh instance the first connection with any nonzero id counts as a
     * switch.
     */
    private var lastConnectedHeadsetPid: Int = 0
    private var fulfilled = false

    // Fulfilled when at least two different devices were each switched to at least twice.
    private fun checkInsightFulfilled() {
        removeOldEvents()
        // Counting starts only once three or more switches are recorded. For example, A,B,A,B
        // gives A=2 and B=2, which is two devices at two or more, so it is fulfilled. A,B,A,C
        // gives only A=2, so it is not.
        if (modelSwitches.size > MULTI_MODEL_HEADSET_COUNT) {
            val distinct = modelSwitches.distinctBy { it.device }
            val counts = distinct.associate { dms ->
                dms.device to modelSwitches.count { it.device == dms.device }
            }
            val multiModelCount = counts.count { it.value >= 2 }
            fulfilled = multiModelCount >= MULTI_MODEL_HEADSET_USAGE_COUNT
            if (fulfilled) {
                // Fires on every qualifying connection while the condition holds, not only the
                // first time.
                listener.onInsightFulfilled(MultiModelUserInsightEvent())
            }
        }
    }

    private fun removeOldEvents() {
        val date = LocalDate.now()
        // A switch exactly 14 days old is kept; one 15 days old is dropped.
        modelSwitches.removeAll {
            ChronoUnit.DAYS.between(it.date, date) > MULTI_MODEL_USER_DETECTED_TIME_WINDOW_DAYS
        }
    }

    private fun updateWithNewConnection(deviceConnectedEvent: DeviceConnectedEvent) {
        // Connecting the same product twice in a row adds nothing, so the list holds alternations
        // only.
        if (lastConnectedHeadsetPid != deviceConnectedEvent.productId) {
            modelSwitches.add(
                DeviceModelSwitch(
                    deviceConnectedEvent.date,
                    deviceConnectedEvent.productId
                )
            )
        }
        lastConnectedHeadsetPid = deviceConnectedEvent.productId
        // Pruning and evaluation run before onInsightUpdated, so the listener sees the trimmed
        // list.
        checkInsightFulfilled()
        listener.onInsightUpdated(this)
    }

    /**
     * Returns the live list itself, not a copy.
     */
    override fun asStorableData() = modelSwitches

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.DEVICE_CONNECT) {
            // Relies on every DEVICE_CONNECT event being a DeviceConnectedEvent; an event of any
            // other class makes the cast throw.
            updateWithNewConnection(analyticsEvent as DeviceConnectedEvent)
        }
    }
}
