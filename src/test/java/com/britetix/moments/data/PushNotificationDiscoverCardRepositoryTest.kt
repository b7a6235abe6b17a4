package com.britetix.moments.data

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushNotificationDiscoverCardRepositoryTest {
    private val database = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val repository = PushNotificationDiscoverCardRepositoryImpl(database)

    @Test
    fun aStoredCardIsReadBackFromTheDatabase() = runBlocking {
        repository.insert(PushNotificationDiscoverCardEntity(0, "New firmware", "Update your headset", null, "9383", null, null, null))
        val stored = withContext(Dispatchers.IO) { database.pushNotificationDAO().getNotificationWithId(1) }
        assertEquals("New firmware", stored.title)
        assertEquals("9383", stored.pid)
    }
}
