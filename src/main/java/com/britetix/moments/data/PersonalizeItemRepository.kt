/*
 * Tracks which personalize items have been visited for each device id: setting records a visit,
 * the getter reports it as a Boolean, and removing clears it.
 */
package com.britetix.moments.data

import com.britetix.moments.data.local.room.PersonalizeItemEntity

interface PersonalizeItemRepository {
    suspend fun getAllPersonalizeItems(deviceId: String): List<PersonalizeItemEntity>
    suspend fun getPersonalizeItemVisited(deviceId: String, itemId: String): Boolean
    suspend fun setPersonalizeItemVisited(deviceId: String, itemId: String)
    suspend fun removePersonalizeItemVisited(deviceId: String, itemId: String)
}
