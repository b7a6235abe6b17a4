/*
 * Holds three per-moment counts and a total, serializable with property names as JSON keys.
 */
package com.britetix.audiosceneclassifier.resources

import kotlinx.serialization.Serializable

@Serializable
data class MomentMapCount(
    val Commute: Int,
    val InPublic: Int,
    val InPrivate: Int,
    val total: Int
)
