/*
 * Checks that a session mark lasts while the process is in the foreground and disappears once the
 * process lifecycle reaches ON_STOP. The test pushes the lifecycle events by hand.
 */
package com.britetix.moments.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.britetix.moments.app.repo.AppSessionRepo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSessionWatcherTest {
    @Test
    fun marksLastUntilTheAppGoesToTheBackground() {
        // The cast to LifecycleRegistry lets the test send process lifecycle events itself.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        AppSessionWatcher.init()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val mark = AppSessionRepo.Mark("rated")
        AppSessionWatcher.markInCurrentSession(mark)
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // A new Mark with the same text is found, so marks match by value rather than by instance.
        assertTrue(AppSessionWatcher.isMarkInCurrentSession(AppSessionRepo.Mark("rated")))
        assertTrue(MomentsAppLifecycle.isInForeground())

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        // ON_STOP ends the session: both the mark and the foreground flag are gone.
        assertFalse(AppSessionWatcher.isMarkInCurrentSession(mark))
        assertFalse(MomentsAppLifecycle.isInForeground())
    }
}
