package com.britetix.moments.jabralib.headset.spatialsound.model

/**
 * Represents the configuration setting of the Spatial Sound feature for Dolby provider.
 */
data class SpatialSoundDolbySetting(
    val isHeadRelatedTransferFunctionEnabled: Boolean
) {
    /**
     * Internal, so only this module builds the model from the SDK setting. The flag is copied
     * unchanged.
     */
    internal constructor(setting: com.britetix.sdk.impl.SpatialSoundDolbySetting) : this(
        isHeadRelatedTransferFunctionEnabled = setting.isHeadRelatedTransferFunctionEnabled
    )
}
