/*
 * Tracks a step-counting session made of one or more start/stop recordings. start opens a
 * recording, and stop closes it into sessionHistory with the steps counted since the previous
 * stop. totalStepCount keeps growing across recordings until reset. updateWith adds each headset
 * delta and tracks the current and peak step rate. duration and cadence are computed live from the
 * history plus any open recording.
 */
package com.britetix.moments.stepcounter

import com.britetix.moments.jabralib.headset.stepcounter.StepCounterData
import com.britetix.moments.ui.util.safeLet

class StepCounterSession(
    val id: String
) {
    var totalStepCount: Int = 0
        private set

    var state: State = State.UNINITIALIZED
        private set

    private var startTime: Long? = null
    private var endTime: Long? = null
    private var latestRecordingStartTime: Long? = null

    private var latestRecordingStepCount = 0
    var currentStepRate: Int = 0
        private set
    var maxStepRate: Int = 0
        private set
    val sessionHistory = mutableListOf<StepCounterRecording>()

    val duration: Long
        get() {
            // An open recording counts up to now; with none open, latestRecordingStartTime is
            // null, so now minus now adds zero.
            val currentRecordingDuration =
                System.currentTimeMillis() - (latestRecordingStartTime ?: System.currentTimeMillis())
            val historyDuration = sessionHistory.map {
                it.endTime - it.startTime
            }.sum()

            return historyDuration + currentRecordingDuration
        }

    val cadence: Int
        get() = ((totalStepCount.toFloat() / duration) * 1000 * 60).toInt()

    fun reset() {
        state = State.UNINITIALIZED
        startTime = null
        endTime = null
        totalStepCount = 0
        latestRecordingStepCount = 0
        latestRecordingStartTime = null
        currentStepRate = 0
        maxStepRate = 0
        sessionHistory.clear()
    }

    fun start() {
        if (state == State.STARTED) {
            return
        }

        val startTime = System.currentTimeMillis()
        latestRecordingStartTime = startTime

        // Only the first start sets the session start time; a start after a stop keeps it and only
        // opens a new recording.
        if (this.startTime == null) {
            this.startTime = startTime
        }

        if (endTime != null) {
            endTime = null
        }

        state = State.STARTED
    }

    fun stop() {
        if (state != State.STARTED) {
            return
        }

        state = State.STOPPED

        endTime = System.currentTimeMillis()
        // Records the span from the last start to now, together with the steps counted during that
        // span.
        safeLet(latestRecordingStartTime, endTime) { startTime: Long, endTime: Long ->
            sessionHistory.add(
                StepCounterRecording(
                    startTime,
                    endTime,
                    latestRecordingStepCount
                )
            )
        }
        // Because updateWith does not check state, deltas that arrive while stopped are counted
        // toward the next recording.
        latestRecordingStepCount = 0
        latestRecordingStartTime = null
    }

    fun updateWith(stepCounterData: StepCounterData) {
        totalStepCount += stepCounterData.stepCountDelta
        latestRecordingStepCount += stepCounterData.stepCountDelta
        currentStepRate = stepCounterData.stepRate

        if (currentStepRate > maxStepRate) {
            maxStepRate = currentStepRate
        }
    }

    enum class State {
        UNINITIALIZED,
        STARTED,
        STOPPED
    }
}
