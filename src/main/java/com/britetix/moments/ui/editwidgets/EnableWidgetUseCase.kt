/*
 * Adds one widget to the stored enabled set by reading it, extending it and writing the whole set
 * back.
 */
package com.britetix.moments.ui.editwidgets

import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.widgets.WidgetRepository

class EnableWidgetUseCase(private val widgetRepository: WidgetRepository) {
    operator fun invoke(widget: Widget) {
        val widgets = LinkedHashSet<Widget>()
        widgets.addAll(widgetRepository.getEnabledWidgets())
        // If the widget is already enabled, the set is unchanged and it keeps its place.
        widgets.add(widget)

        widgetRepository.setEnabledWidgets(widgets)
    }
}
