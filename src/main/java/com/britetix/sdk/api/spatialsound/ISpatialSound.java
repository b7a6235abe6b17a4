package com.britetix.sdk.api.spatialsound;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.impl.SpatialSoundConfiguration;

/**
 * Interface for setting/getting values related to spatial sound for the connected device.
 */
public interface ISpatialSound {

    /**
     * The kind of change events that can happen for the connected device.
     */
    enum ChangeEvent {
        /**
         * This event is prompted when the spatial sound configuration changes for the connected device.
         */
        CHANGED
    }

    /**
     * Sets the given spatial sound configuration.
     * @param spatialSoundConfiguration The configuration to set.
     */
    void setSpatialSoundConfiguration(SpatialSoundConfiguration spatialSoundConfiguration, Callback<Void> callback);

    /**
     * Gets a representation of the spatial sound configuration for the connected device.
     */
    void getSpatialSoundConfiguration(Callback<SpatialSoundConfiguration> callback);

    /**
     * Registers a listener that is given the device's new SpatialSoundConfiguration each time it
     * changes, which is the ChangeEvent.CHANGED case.
     */
    void setSpatialSoundChangeListener(Listener<SpatialSoundConfiguration> listener);
}
