/*
 * Decoded entry for one label: its display name, mid and source moment.
 */
package com.britetix.audiosceneclassifier.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MomentMapLabelEntry(
    @SerialName("class") val displayName: String,
    val mid: String,
    @SerialName("source_moment") val source_moment: String,
)
