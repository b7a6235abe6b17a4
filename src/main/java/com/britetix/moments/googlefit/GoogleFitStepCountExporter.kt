/*
 * Writes one finished step-counter recording to Google Fit as a session holding a single
 * step-count-delta data point. Recordings that are too short, have zero steps or lack permission
 * are dropped. Otherwise the point is wrapped in a data set and a session spanning the same
 * interval, and both are inserted through the account's sessions client. Success or failure is
 * reported by toast and log.
 */
package com.britetix.moments.googlefit

import android.content.Context
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.stepcounter.StepCounterRecording
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.toastAndLog
import java.util.concurrent.TimeUnit

class GoogleFitStepCountExporter(private val context: Context) {

    companion object {
        /**
         * For example, a recording from 1000 to 1400 ms lasts 400 ms and is skipped, while 1000 to
         * 1500 ms is exported.
         */
        private const val MIN_UPDATE_INTERVAL_MS = 500
    }

    /**
     * Raw step-count-delta source tied to this app's package; both the data point and the data set
     * are built from it.
     */
    private val dataSource: DataSource = DataSource.Builder()
        .setAppPackageName(MomentsApp.context)
        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .setType(DataSource.TYPE_RAW)
        .build()

    /**
     * The log shows the length in whole seconds by integer division, so 90500 ms logs as 90.
     */
    private fun createDataPoint(startTime: Long, endTime: Long, stepCount: Int): DataPoint {
        val dataPoint: DataPoint = DataPoint.builder(dataSource)
            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
            .setField(Field.FIELD_STEPS, stepCount)
            .build()

        "Fitness".log("Datapoint: { timeIntervalStart: $startTime, timeIntervalEnd: $endTime (${(endTime - startTime) / 1000} seconds), stepCount: $stepCount")
        return dataPoint
    }

    fun exportStepCounterRecording(recording: StepCounterRecording) {
        // Missing permission, a short interval or zero steps return silently, with no toast.
        if (!hasGoogleFitPermission() || (recording.endTime - recording.startTime) < MIN_UPDATE_INTERVAL_MS || recording.stepCount == 0) return

        val point: DataPoint = createDataPoint(recording.startTime, recording.endTime, recording.stepCount)
        val dataSet: DataSet = DataSet.builder(dataSource).add(point).build()
        // The session covers exactly the recording's interval, so the single data point lies
        // within it.
        val session: Session = Session.Builder()
            .setName(getString(R.string.google_fit_export_name))
            .setDescription(getString(R.string.google_fit_export_description))
            .setStartTime(recording.startTime, TimeUnit.MILLISECONDS)
            .setEndTime(recording.endTime, TimeUnit.MILLISECONDS)
            .setActivity("running")
            .build()

        val insertRequest: SessionInsertRequest = SessionInsertRequest.Builder()
            .setSession(session)
            .addDataSet(dataSet)
            .build()

        // Insertion is asynchronous; this method returns before either listener runs.
        context.getGoogleFitSessionsClient()
            .insertSession(insertRequest)
            .addOnSuccessListener { toastAndLog("Step count exported: ${recording.stepCount}") }
            .addOnFailureListener { toastAndLog("Step count export failed: $it") }
    }

    fun isAvailable(): Boolean = hasGoogleFitPermission()
}
