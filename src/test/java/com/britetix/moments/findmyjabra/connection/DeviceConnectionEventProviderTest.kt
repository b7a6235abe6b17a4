package com.britetix.moments.findmyjabra.connection

import com.britetix.moments.jabralib.connections.HeadsetInfoCollectorNoneNearbyDevicesPermission
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The earbud transitions Find My records a location on (job 61/62): losing one bud after both were
 * connected is a disconnection of that bud followed by a connection of the other; losing the last
 * bud is its own disconnection.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceConnectionEventProviderTest {
    private val events = mutableListOf<Any>()
    private val provider = DeviceConnectionEventProvider(HeadsetInfoCollectorNoneNearbyDevicesPermission()).apply {
        addEventListener(null, { events += it }, { events += it }, null)
    }

    @Test
    fun bothThenLeftOnlyThenNone() {
        provider.onEarbudConnectionStat(EarbudConnectionState.BothEarbudsConnected)
        provider.onEarbudConnectionStat(EarbudConnectionState.OnlyLeftEarbudConnected)
        provider.onEarbudConnectionStat(null)
        assertEquals(
            listOf(
                DeviceConnectionEvent.BOTH_CONNECTED,
                DeviceDisconnectionEvent.ONLY_LEFT_CONNECTED_AFTER_BOTH,
                DeviceConnectionEvent.ONLY_LEFT_CONNECTED,
                DeviceDisconnectionEvent.LEFT_DISCONNECTED,
            ),
            events
        )
    }
}
