/*
 * Root of a decoded moment map: its count, its per-moment integer lists and its label entries
 * keyed by string.
 */
package com.britetix.audiosceneclassifier.resources

import kotlinx.serialization.Serializable

@Serializable
internal data class MomentMapJson(
    val count: MomentMapCount,
    val moments: MomentMapMoments,
    val labels: Map<String, MomentMapLabelEntry>,
)
