/*
 * Flat holder for spatial sound settings, split by field-name prefix into communication and media
 * groups. Each group has spatial sound and head-tracking flags and a provider code, and one
 * further flag covers the head-related transfer function setting.
 */
package com.britetix.sdk.impl.jni;

public class SpatialSoundConfigurationNative {
    public boolean communicationInfo_isSpatialSoundEnabled;
    public boolean communicationInfo_isHeadTrackingEnabled;
    public int communicationInfo_provider;
    public boolean mediaInfo_isSpatialSoundEnabled;
    public boolean mediaInfo_isHeadTrackingEnabled;
    public int mediaInfo_provider;
    public boolean setting_headRelatedTransferFunctionEnabled;

    public SpatialSoundConfigurationNative(boolean communicationInfo_isSpatialSoundEnabled, boolean communicationInfo_isHeadTrackingEnabled, int communicationInfo_provider, boolean mediaInfo_isSpatialSoundEnabled, boolean mediaInfo_isHeadTrackingEnabled, int mediaInfo_provider, boolean setting_headRelatedTransferFunctionEnabled) {
        this.communicationInfo_isSpatialSoundEnabled = communicationInfo_isSpatialSoundEnabled;
        this.communicationInfo_isHeadTrackingEnabled = communicationInfo_isHeadTrackingEnabled;
        this.communicationInfo_provider = communicationInfo_provider;
        this.mediaInfo_isSpatialSoundEnabled = mediaInfo_isSpatialSoundEnabled;
        this.mediaInfo_isHeadTrackingEnabled = mediaInfo_isHeadTrackingEnabled;
        this.mediaInfo_provider = mediaInfo_provider;
        this.setting_headRelatedTransferFunctionEnabled = setting_headRelatedTransferFunctionEnabled;
    }
    /**
     * The no-argument constructor leaves every flag false and both provider codes 0, so each field
     * can be assigned afterwards one at a time.
     */
    public SpatialSoundConfigurationNative() {}
}
