/*
 * Holds the integer lists read from JSON for the three moments Commute, InPublic and InPrivate.
 */
package com.britetix.audiosceneclassifier.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MomentMapMoments(
    @SerialName("Commute") val Commute: List<Int>,
    @SerialName("InPublic") val InPublic: List<Int>,
    @SerialName("InPrivate") val InPrivate: List<Int>,
)
