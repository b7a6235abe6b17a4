/*
 * Holds one device's firmware update settings as a value-compared data class, where the nullable
 * fields may be absent.
 */
package com.britetix.moments.jabralib.devices.definition

data class FirmwareUpdateDefinition(
    val isSupported: Boolean,
    val firmwareUpdateType: String,
    val isLanguageChangeSupported: Boolean,
    val category: String,
    val requiresBothEarbudsConnected: Boolean?,
    val downloadTime: Int?,
    val uploadTime: Int?,
    val assets: FirmwareUpdateAssetsDefinition?,
) {
    /**
     * Pair of image names, reached through the nullable assets field.
     */
    data class FirmwareUpdateAssetsDefinition(
        val deviceImageName: String,
        val firmwareUpdateImageName: String,
    )
}
