/*
 * A storage contract for push notification discover cards: insert an entity, insert cached
 * notifications, or delete by notification id, either directly or after caching it.
 */
package com.britetix.moments.data

import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity

interface PushNotificationDiscoverCardRepository {

    suspend fun insert(pushNotificationDiscoverCardEntity: PushNotificationDiscoverCardEntity)

    suspend fun insertCachedPushNotification()

    suspend fun cacheAndDeletePushNotification(notificationId: Int)

    suspend fun deletePushNotification(notificationId: Int)
}
