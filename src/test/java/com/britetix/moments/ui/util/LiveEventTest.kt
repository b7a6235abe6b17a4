/*
 * Checks the delivery rules of LiveEvent and DistinctLiveEvent, using a set-up activity as the
 * lifecycle owner.
 */
package com.britetix.moments.ui.util

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEventTest {
    /**
     * setup() takes the activity to resumed, so observers are active and receive values as soon as
     * they are sent.
     */
    private val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun eachEventIsDeliveredOnceAndNullIsDisregarded() {
        val event = LiveEvent<String>()
        val seen = mutableListOf<String>()
        // Sent before anyone observes; the first observer still gets "a" when it subscribes.
        event.sendEvent("a")
        event.observe(owner) { seen += it }
        // A null set directly reaches no observer.
        event.value = null
        event.observe(owner) { seen += "late $it" }
        event.sendEvent("b")
        // "b" shows up once and without the "late" prefix, so each event went to the first
        // observer only; the late observer never got "a" or "b".
        assertEquals(listOf("a", "b"), seen)
    }

    @Test
    fun distinctEventSkipsARepeatedValue() {
        val event = DistinctLiveEvent<String>()
        val seen = mutableListOf<String>()
        event.observe(owner) { seen += it }
        // Of "a", "a", "b", "a", only the second "a" is dropped, so only a value equal to the one
        // just before it is skipped.
        listOf("a", "a", "b", "a").forEach(event::sendEvent)
        assertEquals(listOf("a", "b", "a"), seen)
    }
}
