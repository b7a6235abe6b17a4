/*
 * Stores visited personalize items as Room rows keyed by device id and item id, running each DAO
 * call on Dispatchers.IO. An item counts as visited exactly when its row exists, so setting
 * inserts a row, removing deletes it, and the check looks for a stored row.
 */
package com.britetix.moments.data

import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.local.room.PersonalizeItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalizeItemRepositoryImpl(val appDatabase: AppDatabase) :
    PersonalizeItemRepository {

    override suspend fun getAllPersonalizeItems(deviceId: String): List<PersonalizeItemEntity> {
        return withContext(Dispatchers.IO) {
            appDatabase.personalizeItemDAO().getAllPersonalizeItems(deviceId)
        }
    }

    override suspend fun getPersonalizeItemVisited(
        deviceId: String,
        itemId: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // A non-null row means visited, while null means the pair was never set or has since
            // been removed.
            appDatabase.personalizeItemDAO().getPersonalizeItem(deviceId, itemId) != null
        }
    }

    override suspend fun removePersonalizeItemVisited(deviceId: String, itemId: String) {
        return withContext(Dispatchers.IO) {
            appDatabase.personalizeItemDAO().deletePersonalizeItem(deviceId, itemId)
        }
    }

    override suspend fun setPersonalizeItemVisited(deviceId: String, itemId: String) {
        return withContext(Dispatchers.IO) {
            // Only the two ids are passed by name, so any other entity fields take their declared
            // defaults.
            val personalizeItemEntity =
                PersonalizeItemEntity(
                    deviceId = deviceId,
                    itemId = itemId
                )
            appDatabase.personalizeItemDAO().insertPersonalizeItem(personalizeItemEntity)
        }
    }
}
