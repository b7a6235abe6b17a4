/*
 * Pairs a headset id and name with its firmware range, both ends kept as strings.
 */
package com.britetix.moments.moments.models

data class SupportedHeadset(
    val headsetId: String,
    val name: String,
    val minSupportedFirmware: String,
    val maxSupportedFirmware: String
)
