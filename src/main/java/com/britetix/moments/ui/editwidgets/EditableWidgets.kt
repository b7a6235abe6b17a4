/*
 * Immutable snapshot for widget editing: three feature flags plus the widget order, supported and
 * enabled sets, with lookups that test set membership.
 */
package com.britetix.moments.ui.editwidgets

import com.britetix.moments.moments.models.widgets.Widget

data class EditableWidgets(
    val valueAncSupported: Boolean,
    val ambienceModeSupported: Boolean,
    val complexSoundModeWidgetSupported: Boolean,
    val widgetOrder: Set<Widget>,
    val supportedWidgets: Set<Widget>,
    val enabledAndSupportedWidgets: Set<Widget>,
) {

    /**
     * Uses Widget equality.
     */
    fun isEnabledAndSupported(widget: Widget) = enabledAndSupportedWidgets.contains(widget)

    fun isSupported(widget: Widget) = supportedWidgets.contains(widget)
}
