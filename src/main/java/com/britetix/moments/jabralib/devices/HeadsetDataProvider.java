/*
 * Supplies a HeadsetData on request to whatever consumes the provider.
 */
package com.britetix.moments.jabralib.devices;

public interface HeadsetDataProvider {
    HeadsetData headsetData();
}
