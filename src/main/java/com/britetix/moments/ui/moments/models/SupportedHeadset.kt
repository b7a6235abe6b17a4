/*
 * Identifies a headset by id and name, and gives its supported firmware bounds as strings.
 */
package com.britetix.moments.ui.moments.models

data class SupportedHeadset(
    val headsetId: String,
    val name: String,
    val minSupportedFirmware: String,
    val maxSupportedFirmware: String
)
