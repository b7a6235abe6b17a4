/*
 * Root of a guide; startPageId and each hotspot's pageId refer to entries in pages by id.
 */
package com.britetix.moments.quickstartguide

data class QsgGuide(
    val imageTypeKey: String,
    val startPageId: String,
    val hotspots: List<QsgHotspot>,
    val pages: List<QsgPage>
)
