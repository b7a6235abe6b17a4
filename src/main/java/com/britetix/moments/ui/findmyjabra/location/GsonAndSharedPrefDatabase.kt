/*
 * Persists a list of DeviceLocation records as one JSON string in shared preferences and notifies
 * a single listener when that string changes. saveLocations serialises the list and writes it
 * asynchronously, while the deviceLocations getter parses it again on every read. After
 * subscribeToChanges, any write to the same key makes onSharedPreferenceChanged re-read the whole
 * list and pass it to the listener.
 */
package com.britetix.moments.ui.findmyjabra.location

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.findmyjabra.migration.DeviceLocation
import com.britetix.moments.ui.util.getPreferences

class GsonAndSharedPrefDatabase : DeviceLocationPersister, SharedPreferences.OnSharedPreferenceChangeListener {

    private val deviceLocationsKey = "device_locations_key"
    private var deviceLocationChangedListener: DeviceLocationChangedListener? = null

    override fun saveLocations(deviceLocations: List<DeviceLocation>) {
        saveLocationsJson(locationsToJson(deviceLocations))
    }

    override val deviceLocations: List<DeviceLocation> get() {
        val jsonString = getPreferences().getString(deviceLocationsKey, "")

        // A missing key falls back to the default, and like a stored empty string it yields an
        // empty list.
        if (jsonString.isNullOrEmpty()) {
            return mutableListOf()
        }

        // The TypeToken keeps the generic element type, so Gson builds DeviceLocation items rather
        // than maps.
        val deviceLocationsType = object : TypeToken<List<DeviceLocation>>() {}.type

        return Gson().fromJson(jsonString, deviceLocationsType)
    }

    override fun subscribeToChanges(deviceLocationChangedListener: DeviceLocationChangedListener) {
        this.deviceLocationChangedListener = deviceLocationChangedListener
        getPreferences().registerOnSharedPreferenceChangeListener(this)
    }

    override fun unsubscribeFromChanges() {
        deviceLocationChangedListener = null
        getPreferences().unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun saveLocationsJson(locationsJson: String) {
        // apply() commits in the background, and this write is what triggers
        // onSharedPreferenceChanged for subscribers.
        getPreferences().edit().putString(deviceLocationsKey, locationsJson).apply()
    }

    private fun locationsToJson(deviceLocations: List<DeviceLocation>): String {
        return GsonManager.getGson().toJson(deviceLocations)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == deviceLocationsKey) {
            deviceLocationChangedListener?.deviceLocationChanged(deviceLocations)
        }
    }
}
