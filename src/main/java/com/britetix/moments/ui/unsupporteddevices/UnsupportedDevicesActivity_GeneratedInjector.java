/*
 * Gives Hilt_UnsupportedDevicesActivity.inject the call it makes on its cast component.
 */
package com.britetix.moments.ui.unsupporteddevices;

public interface UnsupportedDevicesActivity_GeneratedInjector {
    void injectUnsupportedDevicesActivity(UnsupportedDevicesActivity unsupportedDevicesActivity);
}
