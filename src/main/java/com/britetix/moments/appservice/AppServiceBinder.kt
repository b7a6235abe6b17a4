/*
 * Binder the service hands to bound clients, carrying its moment detector and an optional debug
 * recorder.
 */
package com.britetix.moments.appservice

import android.os.Binder
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorder

data class AppServiceBinder(
    val momentDetector: MomentDetector,
    val momentDetectorDebugRecorder: MomentDetectorDebugRecorder?,
) : Binder()
