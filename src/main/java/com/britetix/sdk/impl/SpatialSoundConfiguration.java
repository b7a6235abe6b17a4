package com.britetix.sdk.impl;

/**
 * A mutable holder with separate settings for communication and media audio, plus one Dolby
 * setting that covers both.
 */
public class SpatialSoundConfiguration {
    private SpatialSoundInfo communicationInfo;
    private SpatialSoundInfo mediaInfo;
    private SpatialSoundDolbySetting setting;

    /**
     * The three values are stored as given, with no null check, so every getter may return null.
     * Because the objects are shared rather than copied, changing one of them also changes this
     * configuration.
     */
    public SpatialSoundConfiguration(SpatialSoundInfo communicationInfo, SpatialSoundInfo mediaInfo, SpatialSoundDolbySetting setting) {
        this.communicationInfo = communicationInfo;
        this.mediaInfo = mediaInfo;
        this.setting = setting;
    }

    /**
     * Get spatial sound settings Communication info
     *
     * @return spatial sound information related to Communication
     */
    public SpatialSoundInfo getCommunicationInfo() {
        return communicationInfo;
    }

    /**
     * Get spatial sound settings Media info
     *
     * @return spatial sound information related to Media
     */
    public SpatialSoundInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Get spatial sound Dolby settings
     *
     * @return spatial sound information related to Dolby
     */
    public SpatialSoundDolbySetting getSpatialSoundDolbySetting() {
        return setting;
    }

    /**
     * Set spatial sound settings Communication info
     *
     * @param communicationInfo information related to Communication
     */
    public void setCommunicationInfo(SpatialSoundInfo communicationInfo) {
        this.communicationInfo = communicationInfo;
    }

    /**
     * Set spatial sound settings Media info
     *
     * @param mediaInfo information related to Media
     */
    public void setMediaInfo(SpatialSoundInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    /**
     * Set spatial sound Dolby settings
     *
     * @param setting information related to Dolby
     */
    public void setSpatialSoundDolbySetting(SpatialSoundDolbySetting setting) {
        this.setting = setting;
    }
}
