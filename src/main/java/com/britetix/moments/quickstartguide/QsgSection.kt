/*
 * Holds one guide section; orientation defaults to Vertical, the separator shows by default, and
 * paragraphs must be passed, even as null.
 */
package com.britetix.moments.quickstartguide

data class QsgSection(
    val titleKey: String?,
    val imageTypeKey: String?,
    val segmentId: String?,
    val orientation: QsgOrientation = QsgOrientation.Vertical,
    val hideSeparator: Boolean = false,
    val paragraphs: List<QsgParagraph>?,
    val items: List<QsgSectionItem>? = null,
)
