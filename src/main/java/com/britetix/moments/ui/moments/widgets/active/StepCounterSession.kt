/*
 * Tracks one step-counting session made of one or more recordings. start() opens a recording,
 * stop() closes it into sessionHistory, and updateWith() adds step deltas to both the session
 * total and the open recording's count. duration adds the lengths of closed recordings to the time
 * elapsed in the open one, and cadence turns that into steps per minute. reset() returns every
 * field to its initial value.
 */
package com.britetix.moments.ui.moments.widgets.active

import com.britetix.moments.jabralib.headset.stepcounter.StepInfo
import com.britetix.moments.ui.moments.utils.safeLet

class StepCounterSession {

    val sessionHistory: MutableList<StepCounterRecording> = mutableListOf()

    var state: State = State.UNINITIALIZED
        private set

    var totalStepCount: Int = 0
        private set

    var currentStepRate: Int = 0
        private set

    var maxStepRate: Int = 0
        private set

    val cadence: Int
        get() {
            val recordedDuration = duration ?: 0
            // Guards against dividing by zero before any time has been recorded.
            if (recordedDuration == 0L) return 0
            // For example, 120 steps over 60000 ms gives 120 / 60000 * 1000 * 60 = 120 steps per
            // minute.
            return ((totalStepCount.toFloat() / recordedDuration) * 1000 * 60).toInt()
        }

    val duration: Long?
        get() {
            // With no open recording this falls back to now minus now, so only closed recordings
            // count.
            val durrentEntryDuration = System.currentTimeMillis() - (latestRecordingStartTime ?: System.currentTimeMillis())
            val previousDuration = sessionHistory.map { it.endTime - it.startTime }
            return previousDuration.sum() + durrentEntryDuration
        }

    private var startTime: Long? = null

    private var endTime: Long? = null

    private var latestRecordingStepCount: Int = 0

    private var latestRecordingStartTime: Long? = null

    fun start() {
        // A repeated start is ignored, so the open recording keeps its start time.
        if (state == State.STARTED) return

        latestRecordingStartTime = System.currentTimeMillis()

        // startTime keeps the first start until reset().
        if (startTime == null) {
            startTime = latestRecordingStartTime
        }

        if (endTime != null) {
            endTime = null
        }

        state = State.STARTED
    }

    fun stop() {
        // Stopping when not started adds no recording.
        if (state != State.STARTED) return
        state = State.STOPPED

        endTime = System.currentTimeMillis()

        // The lambda's startTime is the open recording's start, not the session's startTime field.
        safeLet(latestRecordingStartTime, endTime) { startTime, endTime ->
            sessionHistory.add(StepCounterRecording(startTime, endTime, latestRecordingStepCount))
        }

        // Clearing these means the next recording counts from zero and duration no longer adds
        // elapsed time.
        latestRecordingStepCount = 0
        latestRecordingStartTime = null
    }

    fun updateWith(stepInfo: StepInfo) {
        totalStepCount += stepInfo.stepCountDelta
        latestRecordingStepCount += stepInfo.stepCountDelta
        currentStepRate = stepInfo.stepRate

        // maxStepRate only ever grows until reset().
        if (currentStepRate > maxStepRate) {
            maxStepRate = currentStepRate
        }
    }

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

    enum class State {
        UNINITIALIZED,
        STARTED,
        STOPPED
    }
}
