/*
 * Lets Hilt_WearingDetectionScreenActivity.inject pass the activity to its component for
 * injection.
 */
package com.britetix.moments.ui.home.devicepage.wearingdetection;

public interface WearingDetectionScreenActivity_GeneratedInjector {
    void injectWearingDetectionScreenActivity(WearingDetectionScreenActivity wearingDetectionScreenActivity);
}
