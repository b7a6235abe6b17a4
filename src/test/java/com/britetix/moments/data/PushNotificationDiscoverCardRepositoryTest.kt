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
        // the database is process-wide (other tests store cards too): find this card by its title
        val stored = withContext(Dispatchers.IO) { (1..100).map { runCatching { database.pushNotificationDAO().getNotificationWithId(it) }.getOrNull() }.first { it?.title == "New firmware" }!! }
        assertEquals("New firmware", stored.title)
        assertEquals("9383", stored.pid)
    }
}
