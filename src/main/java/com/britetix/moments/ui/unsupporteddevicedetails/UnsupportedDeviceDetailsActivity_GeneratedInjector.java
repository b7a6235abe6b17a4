/*
 * Lets Hilt_UnsupportedDeviceDetailsActivity.inject cast its component and inject the activity.
 */
package com.britetix.moments.ui.unsupporteddevicedetails;

public interface UnsupportedDeviceDetailsActivity_GeneratedInjector {
    void injectUnsupportedDeviceDetailsActivity(UnsupportedDeviceDetailsActivity unsupportedDeviceDetailsActivity);
}
