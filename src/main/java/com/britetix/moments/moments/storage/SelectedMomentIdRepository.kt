/*
 * Persists the selected moment id per product in SharedPreferences and notifies in-process
 * listeners registered for that product. The companion keeps one instance, so the preferences
 * given on the first get call are used for all later calls. Subscribing delivers any stored id at
 * once, and each store is written and then pushed to that product's subscribers.
 */
package com.britetix.moments.moments.storage

import android.content.SharedPreferences
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class SelectedMomentIdRepository private constructor(
    private val preferences: SharedPreferences,
) {
    companion object {
        private const val PREFS_MOMENTS = "user_moments_preferences"
        private var instance: SelectedMomentIdRepository? = null

        fun get(preferences: SharedPreferences = getPreferences(PREFS_MOMENTS)) =
            (instance ?: SelectedMomentIdRepository(preferences)).also { instance = it }
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a subscriber may unsubscribe while being
     * notified.
     */
    private val subscribers = HashMap<DeviceProductId, CopyOnWriteArrayList<(String) -> Unit>>()

    /**
     * For example, "1234" gives "1234_selected_moment_id".
     */
    private fun generateSelectedMomentKey(productId: String) = "${productId}_selected_moment_id"

    private fun retrieveSelectedMomentId(preferences: SharedPreferences, productId: DeviceProductId): String? =
        preferences.getString(
            generateSelectedMomentKey(productId.asString()),
            null,
        )

    fun storeSelectedMomentId(productId: DeviceProductId, selectedMomentId: String) {
        preferences.editAndApply {
            putString(generateSelectedMomentKey(productId.asString()), selectedMomentId)
        }
        // Subscribers are called even when the id equals the one already stored.
        subscribers[productId]?.forEach { subscriber -> subscriber(selectedMomentId) }
    }

    fun subscribeToSelectedMomentIdChanges(
        productId: DeviceProductId,
        subscriber: (String) -> Unit,
    ) {
        if (subscribers[productId] == null) {
            subscribers[productId] = CopyOnWriteArrayList()
        }
        subscribers[productId]?.add(subscriber)
        // Nothing is delivered if no id is stored yet.
        retrieveSelectedMomentId(preferences, productId)?.let { subscriber(it) }
    }

    fun unsubscribeFromSelectedMomentIdChanges(
        productId: DeviceProductId,
        subscriber: (String) -> Unit,
    ) {
        // Removal uses lambda equality, so the same function instance used to subscribe must be
        // passed. An emptied entry is dropped and recreated on the next subscribe.
        subscribers[productId]?.remove(subscriber)
        if (subscribers[productId]?.isEmpty() == true) {
            subscribers.remove(productId)
        }
    }

    fun retrieveSelectedMomentId(productId: DeviceProductId) =
        retrieveSelectedMomentId(preferences, productId)
}
