/*
 * Injection entry point the activity component must implement for SpatialSoundActivity.
 */
package com.britetix.moments.ui.spatialsound;

public interface SpatialSoundActivity_GeneratedInjector {
    void injectSpatialSoundActivity(SpatialSoundActivity spatialSoundActivity);
}
