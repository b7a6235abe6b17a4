/*
 * Uploads a step-counter recording to Google Fit as a running session holding one step-count delta
 * data point. The data source is built once at construction and shared by every point and data set
 * this instance creates. Export stops silently without permission, for recordings under 500 ms, or
 * with zero steps. Otherwise it builds the point, wraps it in a data set and a session, and
 * inserts it. The outcome arrives later through a toast and a log.
 */
package com.britetix.moments.ui.moments.googlefit

import android.content.Context

import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.moments.utils.toastAndLog
import com.britetix.moments.ui.moments.widgets.active.StepCounterRecording

import java.util.concurrent.TimeUnit

class GoogleFitStepCountExporter(context: Context) {
    private val context: Context
    private val dataSource: DataSource

    companion object {
        /**
         * Shortest recording, in milliseconds, that gets exported. For example, start 1000 and end
         * 1400 give 400, which is below 500, so that recording is skipped.
         */
        private const val MIN_UPDATE_INTERVAL_MS = 500
    }

    init {
        this.context = context
        // Built from MomentsApp.context rather than the constructor's context. It is named after
        // the last connected headset. The delta type means each point carries the steps counted
        // within its own interval, not a running total.
        this.dataSource =
            DataSource.Builder()
                .setName(HeadsetPreferences(MomentsApp.context).getNameById(HeadsetPreferences(MomentsApp.context).lastConnectedHeadsetId))
                .setAppPackageName(MomentsApp.context)
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_RAW)
                .build()
    }

    fun isAvailable(): Boolean {
        return hasGoogleFitPermission()
    }

    fun exportStepCounterRecording(recording: StepCounterRecording) {
        if (!hasGoogleFitPermission()) {
            return
        }
        // Compares the duration between the recording's timestamps, in milliseconds, against the
        // minimum.
        if ((recording.endTime - recording.startTime) < MIN_UPDATE_INTERVAL_MS) {
            return
        }
        if (recording.stepCount == 0) {
            return
        }
        val dataPoint = createDataPoint(recording.startTime, recording.endTime, recording.stepCount)
        // Create a data set
        val dataSet = DataSet.create(dataSource)
        dataSet.add(dataPoint)

        // Create a session with metadata about the activity.
        val session =
            Session.Builder()
                .setName(getString(R.string.google_fit_export_name))
                .setDescription(getString(R.string.google_fit_export_description))
                .setStartTime(recording.startTime, TimeUnit.MILLISECONDS)
                .setEndTime(recording.endTime, TimeUnit.MILLISECONDS)
                .setActivity(FitnessActivities.RUNNING)
                .build()

            val insertRequest =
                SessionInsertRequest.Builder()
                    .setSession(session)
                    .addDataSet(dataSet)
                    .build()

        // getGoogleFitSessionsClient asserts a signed-in account with !!, so this throws if no
        // account is signed in.
        context.getGoogleFitSessionsClient().insertSession(insertRequest)
            // Optional: Add a listener to track success or failure
            .addOnSuccessListener { toastAndLog("Step count exported: ${recording.stepCount}") }
            .addOnFailureListener { toastAndLog("Step count export failed: $it") }
    }

    /**
     * Stamps the point with the recording interval and sets its steps field. The log shows the
     * duration in whole seconds by integer division, so 90500 ms prints as 90.
     */
    private fun createDataPoint(startTime: Long, endTime: Long, stepCount: Int): DataPoint {
        val dataPoint = DataPoint.create(dataSource)
        dataPoint.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
        dataPoint.getValue(Field.FIELD_STEPS).setInt(stepCount)
        "Fitness".log(
            StringBuilder()
                .append("Datapoint: {")
                .append(" timeIntervalStart: $startTime,")
                .append(" timeIntervalEnd: $endTime")
                .append(" (${(endTime - startTime) / 1000} seconds)")
                .append(", stepCount: $stepCount")
                .toString()
        )
        return dataPoint
    }
}
