package com.britetix.sdk.impl;

/**
 * Settings for one audio type: whether spatial sound is on, whether head tracking is on, and which
 * provider renders it. The two flags are independent, so nothing here stops head tracking from
 * being on while spatial sound is off.
 */
public class SpatialSoundInfo {
    private boolean isSpatialSoundEnabled;
    private boolean isHeadTrackingEnabled;
    private SpatialSoundProvider provider;

    /**
     * The provider is stored as given and may be null, so callers of getProvider must handle that
     * case.
     */
    public SpatialSoundInfo(boolean isSpatialSoundEnabled, boolean isHeadTrackingEnabled, SpatialSoundProvider provider) {
        this.isSpatialSoundEnabled = isSpatialSoundEnabled;
        this.isHeadTrackingEnabled = isHeadTrackingEnabled;
        this.provider = provider;
    }

    /**
     * Get spatial sound settings provider
     *
     * @return spatial sound provider
     */
    public SpatialSoundProvider getProvider() {
        return provider;
    }

    /**
     * Get head tracking enabled/disabled info
     *
     * @return information related to Head tracking
     */
    public boolean isHeadTrackingEnabled() {
        return isHeadTrackingEnabled;
    }

    /**
     * Get spatial sound enabled/disabled
     *
     * @return information related to Spatial sound
     */
    public boolean isSpatialSoundEnabled() {
        return isSpatialSoundEnabled;
    }

    /**
     * Set spatial sound head tracking enabled/disabled
     *
     * @param isHeadTrackingEnabled information related to head tracking
     */
    public void setHeadTrackingEnabled(boolean isHeadTrackingEnabled) {
        this.isHeadTrackingEnabled = isHeadTrackingEnabled;
    }

    /**
     * Set spatial sound provider
     *
     * @param provider spatial sound provider
     */
    public void setProvider(SpatialSoundProvider provider) {
        this.provider = provider;
    }

    /**
     * Set spatial sound enabled/disabled
     *
     * @param isSpatialSoundEnabled information related to spatial sound
     */
    public void setSpatialSoundEnabled(boolean isSpatialSoundEnabled) {
        this.isSpatialSoundEnabled = isSpatialSoundEnabled;
    }
}
