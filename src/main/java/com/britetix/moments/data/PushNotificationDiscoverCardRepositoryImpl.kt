/*
 * Wraps the push notification DAO and runs each write and lookup on the IO dispatcher. It keeps
 * one in-memory copy of a deleted row, so cacheAndDeletePushNotification has to run before
 * insertCachedPushNotification for the restore to insert anything. Each new
 * cacheAndDeletePushNotification call replaces that copy.
 */
package com.britetix.moments.data

import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushNotificationDiscoverCardRepositoryImpl(
    private val appDatabase: AppDatabase,
) : PushNotificationDiscoverCardRepository {

    /**
     * Fetched once, when the repository is built, and shared by every reader of this field.
     */
    val allPushNotifications = appDatabase.pushNotificationDAO().getAllPushNotifications()
    /**
     * Holds the row last read by cacheAndDeletePushNotification. It becomes null when that id had
     * no row, and then the restore inserts nothing.
     */
    private var cachedNotificationDiscoverCardEntity: PushNotificationDiscoverCardEntity? = null

    override suspend fun insert(pushNotificationDiscoverCardEntity: PushNotificationDiscoverCardEntity) {
        withContext(Dispatchers.IO) {
            appDatabase.pushNotificationDAO().insert(pushNotificationDiscoverCardEntity)
        }
    }

    override suspend fun cacheAndDeletePushNotification(notificationId: Int) {
        withContext(Dispatchers.IO) {
            // The row is read before the delete because it can no longer be fetched once it is
            // gone.
            cachedNotificationDiscoverCardEntity =
                appDatabase.pushNotificationDAO().getNotificationWithId(notificationId)
            appDatabase.pushNotificationDAO().deletePushNotificationWithId(notificationId)
        }
    }

    override suspend fun insertCachedPushNotification() {
        withContext(Dispatchers.IO) {
            // insert switches to the IO dispatcher itself, and the let call skips the insert when
            // nothing was cached.
            cachedNotificationDiscoverCardEntity?.let { insert(it) }
        }
    }

    override suspend fun deletePushNotification(notificationId: Int) {
        withContext(Dispatchers.IO) {
            appDatabase.pushNotificationDAO().deletePushNotificationWithId(notificationId)
        }
    }
}
