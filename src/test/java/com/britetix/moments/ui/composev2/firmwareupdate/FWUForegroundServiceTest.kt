/*
 * Starts FWUForegroundService through Robolectric's service controller with no firmware update
 * running. It checks the foreground notification id right after the start command, then polls the
 * shadow service until it reports that it stopped itself.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The firmware-update keep-alive service goes foreground at once, and stops itself when no update is running. */
@RunWith(RobolectricTestRunner::class)
class FWUForegroundServiceTest {

    @Test
    fun withNoUpdateRunningItShowsItsNotificationThenStops() {
        // The start command is given flags 0 and start id 1.
        val service = Robolectric.buildService(FWUForegroundService::class.java).create().startCommand(0, 1).get()
        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)

        // The stop may come later than the start command, so the test polls every 10 ms for up to
        // 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
