/*
 * Stores personalized items keyed by device id plus item id.
 */
package com.britetix.moments.data.local.room

interface PersonalizeItemDao {

    fun insertPersonalizeItem(personalizeItemEntity: PersonalizeItemEntity)

    /**
     * Returns null when that device has no item with this id.
     */
    fun getPersonalizeItem(deviceId: String, itemId: String): PersonalizeItemEntity?

    fun getAllPersonalizeItems(deviceId: String): List<PersonalizeItemEntity>

    fun deletePersonalizeItem(deviceId: String, itemId: String)
}
