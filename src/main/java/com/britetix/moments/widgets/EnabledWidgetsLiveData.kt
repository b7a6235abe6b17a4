/*
 * LiveData that mirrors the repository's enabled widgets, subscribing only while it has active
 * observers and unsubscribing when the last one goes.
 */
package com.britetix.moments.widgets

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.moments.models.widgets.Widget

class EnabledWidgetsLiveData(
    private val widgetRepository: WidgetRepository,
) : MutableLiveData<Set<Widget>>() {
    private fun onEnabledWidgetsChanged(enabledWidgets: Set<Widget>) {
        value = enabledWidgets
    }

    override fun onActive() {
        // The repository calls back at once with the current set, so value is filled as soon as
        // observing starts.
        widgetRepository.subscribeToEnabledWidgets(::onEnabledWidgetsChanged)
    }

    override fun onInactive() {
        widgetRepository.unsubscribeFromEnabledWidgets(::onEnabledWidgetsChanged)
    }
}
