/*
 * Value holder for ordered widget ids and an id-keyed map of enabled flags.
 */
package com.britetix.moments.widgets

import com.britetix.moments.moments.models.widgets.Widget

data class WidgetConfiguration(
    val widgetOrder: Set<String>,
    val enabledWidgets: Map<String, Boolean>,
) {
    /**
     * Key presence alone decides; a false value still counts as enabled.
     */
    fun isEnabled(widget: Widget): Boolean = enabledWidgets.containsKey(widget.id)
}
