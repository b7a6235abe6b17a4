/*
 * Exposes one RRI reading, its timestamp and whether it is present.
 */
package com.britetix.sdk.api.sensor;

public interface RRIdata {

    long getRRI();

    long getTimestamp();

    boolean hasRRI();
}
