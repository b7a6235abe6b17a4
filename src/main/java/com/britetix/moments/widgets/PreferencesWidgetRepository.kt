/*
 * Keeps widget order and enabled widgets in SharedPreferences and calls in-process subscribers
 * after each write. Order is one underscore-joined id string and enabled widgets a string set. Ids
 * that Widget.fromId cannot resolve are dropped on read, and missing data falls back to
 * Widget.all(). One shared instance comes from get().
 */
package com.britetix.moments.widgets

import android.content.SharedPreferences
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.util.editAndApply
import java.util.concurrent.CopyOnWriteArrayList

class PreferencesWidgetRepository private constructor(private val sharedPrefs: SharedPreferences) : WidgetRepository {

    /**
     * Copy-on-write lists let subscribers be added or removed while a notification loop is
     * iterating.
     */
    private val widgetOrderSubscribers = CopyOnWriteArrayList<(Set<Widget>) -> Unit>()
    private val enabledWidgetsSubscribers = CopyOnWriteArrayList<(Set<Widget>) -> Unit>()
    /**
     * Example: "a_b_x" with x unresolvable gives {a, b} in that order, since toSet keeps
     * first-seen order; a string where no id resolves gives null, so the caller falls back to all
     * widgets.
     */
    private fun fromOrderString(orderString: String?): Set<Widget>? {
        val widgets = orderString?.let {
            it.split("_").mapNotNull { id -> Widget.fromId(id) }.toSet()
        }
        return if (widgets.isNullOrEmpty()) null else widgets
    }

    private fun toOrderString(widgets: Set<Widget>): String {
        return widgets.joinToString("_") { it.id }
    }

    override fun getWidgetOrder(): Set<Widget> {
        return fromOrderString(sharedPrefs.getString(KEY_WIDGET_ORDER, "")) ?: Widget.all()
    }

    override fun setWidgetOrder(value: Set<Widget>) {
        sharedPrefs.editAndApply { putString(KEY_WIDGET_ORDER, toOrderString(value)) }
        // Subscribers get the set as passed, not a fresh read from preferences.
        widgetOrderSubscribers.forEach { it(value) }
    }

    override fun getEnabledWidgets(): Set<Widget> {
        // A null default tells "never saved" (all widgets enabled) apart from a saved empty set
        // (none enabled).
        val enabledIds = sharedPrefs.getStringSet(KEY_ENABLED_WIDGETS, null)
        return if (enabledIds != null) {
            enabledIds.mapNotNull { Widget.fromId(it) }.toSet()
        } else {
            Widget.all()
        }
    }

    override fun setEnabledWidgets(value: Set<Widget>) {
        // A saved string set keeps no order, which is why order lives under its own key.
        sharedPrefs.editAndApply { putStringSet(KEY_ENABLED_WIDGETS, value.map { it.id }.toSet()) }
        enabledWidgetsSubscribers.forEach { it(value) }
    }

    override fun subscribeToEnabledWidgets(subscriber: (Set<Widget>) -> Unit) {
        enabledWidgetsSubscribers.add(subscriber)
        // The new subscriber is called immediately with the current value, on the caller's thread.
        subscriber(getEnabledWidgets())
    }

    override fun subscribeToWidgetOrder(subscriber: (Set<Widget>) -> Unit) {
        widgetOrderSubscribers.add(subscriber)
        subscriber(getWidgetOrder())
    }

    override fun unsubscribeFromEnabledWidgets(subscriber: (Set<Widget>) -> Unit) {
        enabledWidgetsSubscribers.remove(subscriber)
    }

    override fun unsubscribeFromWidgetOrder(subscriber: (Set<Widget>) -> Unit) {
        widgetOrderSubscribers.remove(subscriber)
    }

    companion object {
        private const val KEY_ENABLED_WIDGETS = "KEY_ENABLED_WIDGETS"
        private const val KEY_WIDGET_ORDER = "KEY_WIDGET_ORDER"

        private var instance: PreferencesWidgetRepository? = null

        /**
         * Created lazily on the first call; later calls ignore their sharedPrefs argument and
         * return that first instance.
         */
        fun get(sharedPrefs: SharedPreferences): PreferencesWidgetRepository {
            if (instance == null) {
                instance = PreferencesWidgetRepository(sharedPrefs)
            }
            return instance!!
        }
    }
}
