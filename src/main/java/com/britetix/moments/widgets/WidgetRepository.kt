/*
 * Contract for reading, writing and observing widget order and enabled widgets; unsubscribe must
 * receive the callback that was subscribed.
 */
package com.britetix.moments.widgets

import com.britetix.moments.moments.models.widgets.Widget

interface WidgetRepository {

    fun getWidgetOrder(): Set<Widget>
    fun setWidgetOrder(value: Set<Widget>)

    fun getEnabledWidgets(): Set<Widget>
    fun setEnabledWidgets(value: Set<Widget>)

    fun subscribeToEnabledWidgets(subscriber: (Set<Widget>) -> Unit)
    fun subscribeToWidgetOrder(subscriber: (Set<Widget>) -> Unit)

    fun unsubscribeFromEnabledWidgets(subscriber: (Set<Widget>) -> Unit)
    fun unsubscribeFromWidgetOrder(subscriber: (Set<Widget>) -> Unit)
}
