/*
 * Holds a paragraph's optional action: a text key and an action type, either of which may be null.
 */
package com.britetix.moments.quickstartguide

data class ActionItem(val textKey: String?, val actionType: QsgActionType?)
