/*
 * Checks GestureParser's lookups. In a byte array, bit b of byte n stands for id 8n + b. Ids with
 * a named entry map to that entry, and other ids map to a Default wrapper. An empty array gives an
 * empty result.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GestureParserTest {
    @Test
    fun knownBitsGiveNamedGesturesAndLaterBitsDefaults() {
        // byte 0: bits 0 and 2; byte 1: bit 0 (id 8, past the named gestures)
        val gestures = GestureParser.parseGestures(byteArrayOf(0b101, 0b1))
        assertEquals(setOf(QTILGestures.TAP, QTILGestures.SWIPE_DOWN, GestureDefault(8)), gestures)
    }

    @Test
    fun idsMapToNamedEntriesOrDefaults() {
        assertEquals(QTILActions.VOLUME_UP, GestureParser.getAction(6))
        // Id 40 has no named action, so it comes back wrapped as ActionDefault(40).
        assertEquals(ActionDefault(40), GestureParser.getAction(40))
        // Id 8 is a named context even though, as a gesture, it maps to a default, so each kind
        // has its own id list.
        assertEquals(QTILGestureContexts.CALL_HELD, GestureParser.getGestureContext(8))
        assertTrue(GestureParser.parseActions(ByteArray(0)).isEmpty())
    }
}
