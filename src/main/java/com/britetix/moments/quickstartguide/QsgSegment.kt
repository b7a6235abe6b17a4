/*
 * Pairs a required segment id with its ordered list of sections.
 */
package com.britetix.moments.quickstartguide

data class QsgSegment(
    val segmentId: String,
    val sections: List<QsgSection>,
)
