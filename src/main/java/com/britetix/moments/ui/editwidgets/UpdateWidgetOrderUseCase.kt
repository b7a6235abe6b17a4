/*
 * Hands the given widget order to the repository unchanged, with no filtering and no merging with
 * the stored order.
 */
package com.britetix.moments.ui.editwidgets

import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.widgets.WidgetRepository

class UpdateWidgetOrderUseCase(private val widgetRepository: WidgetRepository) {
    operator fun invoke(widgetOrder: Set<Widget>) {
        widgetRepository.setWidgetOrder(widgetOrder)
    }
}
