/*
 * Carries the moments manager, moment detector and optional debug recorder from the background
 * service to the components that bind to it.
 */
package com.britetix.moments.services

import android.os.Binder
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorder
import com.britetix.moments.ui.moments.MomentsManager

data class AppBackgroundServiceBinder(
    val momentsManager: MomentsManager,
    val momentDetector: MomentDetector,
    val momentDetectorDebugRecorder: MomentDetectorDebugRecorder?
) : Binder()
