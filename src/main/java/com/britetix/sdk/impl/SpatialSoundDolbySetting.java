package com.britetix.sdk.impl;

/**
 * Holds a single mutable flag for the head related transfer function. Every configuration that
 * shares this instance sees a change to it.
 */
public class SpatialSoundDolbySetting {

    private boolean headRelatedTransferFunctionEnabled;

    public SpatialSoundDolbySetting(boolean headRelatedTransferFunctionEnabled) {
        this.headRelatedTransferFunctionEnabled = headRelatedTransferFunctionEnabled;
    }

    /**
     * Get spatial sound Dolby setting info
     *
     * @return information related to Dolby
     */
    public boolean isHeadRelatedTransferFunctionEnabled() {
        return headRelatedTransferFunctionEnabled;
    }

    /**
     * Set spatial sound Dolby setting info
     *
     * @param headRelatedTransferFunctionEnabled information related to Dolby
     */
    public void setHeadRelatedTransferFunctionEnabled(boolean headRelatedTransferFunctionEnabled) {
        this.headRelatedTransferFunctionEnabled = headRelatedTransferFunctionEnabled;
    }
}
