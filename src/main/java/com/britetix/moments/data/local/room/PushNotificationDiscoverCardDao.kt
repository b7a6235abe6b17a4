package com.britetix.moments.data.local.room

import androidx.lifecycle.LiveData

interface PushNotificationDiscoverCardDao {

    fun getAllPushNotifications(): LiveData<List<PushNotificationDiscoverCardEntity>>

    fun insert(pushNotificationDiscoverCardEntity: PushNotificationDiscoverCardEntity)

    /**
     * Null when no row has this id. cacheAndDeletePushNotification calls this before deleting the
     * same id.
     */
    fun getNotificationWithId(notificationId: Int): PushNotificationDiscoverCardEntity?

    fun deletePushNotificationWithId(notificationId: Int)
}
