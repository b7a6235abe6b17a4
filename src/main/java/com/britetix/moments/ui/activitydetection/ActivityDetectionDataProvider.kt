/*
 * Creates one ActivityDetectionLiveData around the given detector at construction and exposes that
 * same instance to every observer.
 */
package com.britetix.moments.ui.activitydetection

import com.britetix.moments.smartsound.activitydetection.ActivityDetectionLiveData
import com.britetix.moments.smartsound.activitydetection.ActivityDetector

class ActivityDetectionDataProvider(activityDetector: ActivityDetector) {
    val activityDetectorLiveData = ActivityDetectionLiveData(activityDetector)
}
