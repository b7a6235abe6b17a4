/*
 * Holds one item within a section; unlike a section, its paragraph list is never null.
 */
package com.britetix.moments.quickstartguide

data class QsgSectionItem(
    val titleKey: String?,
    val imageTypeKey: String?,
    val imageOverlayTextKey: String?,
    val paragraphs: List<QsgParagraph>,
    val ignoredConfiguration: IgnoredConfiguration?,
)
