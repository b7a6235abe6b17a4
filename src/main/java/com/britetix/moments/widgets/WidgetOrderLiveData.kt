/*
 * LiveData that mirrors the repository's widget order, subscribing while it has active observers
 * and unsubscribing when it becomes inactive.
 */
package com.britetix.moments.widgets

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.moments.models.widgets.Widget

class WidgetOrderLiveData(
    private val widgetRepository: WidgetRepository,
) : MutableLiveData<Set<Widget>>() {
    private fun onWidgetOrderChanged(widgetOrder: Set<Widget>) {
        value = widgetOrder
    }

    override fun onActive() {
        // Subscribing delivers the current order right away, so observers get a value without
        // waiting for a write.
        widgetRepository.subscribeToWidgetOrder(::onWidgetOrderChanged)
    }

    override fun onInactive() {
        widgetRepository.unsubscribeFromWidgetOrder(::onWidgetOrderChanged)
    }
}
