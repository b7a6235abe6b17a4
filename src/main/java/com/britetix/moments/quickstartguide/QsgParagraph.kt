/*
 * Paragraph content in which each part (title, text, action and list) is optional and may be null.
 */
package com.britetix.moments.quickstartguide

data class QsgParagraph(val titleKey: String?, val textKey: String?, val action: ActionItem?, val list: List<QsgListItem>?)
