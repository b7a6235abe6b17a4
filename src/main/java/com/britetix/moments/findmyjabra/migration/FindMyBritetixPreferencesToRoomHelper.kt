/*
 * Moves device locations kept as one JSON list in SharedPreferences into the Room database.
 * migrationRequired checks for the stored string through getPreferences, so it needs no instance.
 * migrateToRoom parses the list and maps each entry to a FindMyBritetixData row. It inserts the
 * rows and only then removes the JSON, after which migrationRequired returns false.
 * saveDeviceLocations writes the same key.
 */
package com.britetix.moments.findmyjabra.migration

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.ui.util.editAndCommit
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.util.GsonManager
import com.britetix.moments.util.LocalDateTimeUtil

class FindMyBritetixPreferencesToRoomHelper(
    val sharedPreferences: SharedPreferences,
    val appDatabase: AppDatabase,
) {
    companion object {
        private const val DEVICE_LOCATIONS_KEY = "device_locations_key"

        fun migrationRequired(): Boolean =
            // check if there are stored deviceLocations in shared preferences
            getPreferences().getString(DEVICE_LOCATIONS_KEY, null) != null
    }

    private fun deleteDeviceLocationList() {
        // Writing null for the key removes it from the preferences.
        sharedPreferences.editAndCommit { putString(DEVICE_LOCATIONS_KEY, null) }
    }

    private fun getDeviceLocations(): MutableList<DeviceLocation> {
        val json = sharedPreferences.getString(DEVICE_LOCATIONS_KEY, null)
        // Null or empty JSON gives an empty list, so migrateToRoom inserts nothing and still
        // clears the key.
        return if (!json.isNullOrEmpty()) {
            // The TypeToken keeps the generic list type, so Gson builds DeviceLocation elements.
            val type = object : TypeToken<MutableList<DeviceLocation?>?>() {}.type
            Gson().fromJson(json, type)
        } else {
            ArrayList()
        }
    }

    /**
     * Any exception from parsing, mapping or inserting is returned as a failure. The key is
     * deleted only after insertList returns, so a failed insert leaves the JSON in place for
     * another attempt.
     */
    suspend fun migrateToRoom(): Result<Unit> {
        return try {
            val deviceLocations = getDeviceLocations()
            val findMyBritetixDataList = mutableListOf<FindMyBritetixData>()
            deviceLocations.forEach {
                findMyBritetixDataList.add(
                    FindMyBritetixData(
                        id = it.id,
                        pid = it.pid,
                        isConnected = it.isConnected,
                        latitude = it.latLng.latitude,
                        longitude = it.latLng.longitude,
                        lastConnectedTime = LocalDateTimeUtil.toLocalDateTimeString(it.lastConnectedTime),
                        isLeft = it.isLeft,
                        isTrueWireless = it.isTrueWireless,
                        isPreciseLocation = true,
                    ),
                )
            }
            appDatabase.findMyBritetixDataDao().insertList(findMyBritetixDataList.toList())
            deleteDeviceLocationList()
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    fun saveDeviceLocations(deviceLocations: List<DeviceLocation>) {
        // Overwrites the whole stored list, so migrationRequired stays true until migrateToRoom
        // clears it.
        val json = GsonManager.gson.toJson(deviceLocations)
        sharedPreferences.editAndCommit { putString(DEVICE_LOCATIONS_KEY, json) }
    }
}
