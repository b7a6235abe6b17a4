package com.britetix.moments.ui.editwidgets

import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.widgets.WidgetRepository

/**
 * A use case that disables a widget by removing it from enabled widgets
 */
class DisableWidgetUseCase(private val widgetRepository: WidgetRepository) {
    operator fun invoke(widget: Widget) {
        // A LinkedHashSet keeps the stored order and drops duplicates. Removing a widget that is
        // not enabled writes back the same order.
        widgetRepository.setEnabledWidgets(LinkedHashSet<Widget>().apply {
            addAll(widgetRepository.getEnabledWidgets())
            remove(widget)
        })
    }
}
