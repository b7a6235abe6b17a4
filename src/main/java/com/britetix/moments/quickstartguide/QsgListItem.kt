/*
 * List entry with a required text key and an optional image key.
 */
package com.britetix.moments.quickstartguide

data class QsgListItem(val imageTypeKey: String?, val textKey: String)
