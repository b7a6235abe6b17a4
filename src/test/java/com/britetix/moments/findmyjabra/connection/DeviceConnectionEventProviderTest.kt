package com.britetix.moments.findmyjabra.connection

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.waitForValue
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The earbud transitions Find My records a location on: losing one bud after both were
 * connected is a disconnection of that bud followed by a connection of the other. The connected
 * headset's links reach it through the SDK core's link events.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceConnectionEventProviderTest {
    private val events = mutableListOf<Any>()

    @After
    fun end() = endHeadsetProcess()

    /** Find My hears the connected headset's earbud links: both linked, then the left taken out. */
    @Test
    fun theHeadsetsEarbudLinksReachFindMy() {
        connectStandInHeadset()
        val findMy = DeviceConnectionEventProvider(HeadsetManager)
        findMy.addEventListener(null, { events += it }, { events += it }, null)
        waitForValue { events == listOf(DeviceConnectionEvent.BOTH_CONNECTED) }

        HeadsetStandIn.takeOutEarbud(HeadsetStandIn.LEFT_EARBUD)
        waitForValue {
            events == listOf(
                DeviceConnectionEvent.BOTH_CONNECTED,
                DeviceDisconnectionEvent.ONLY_RIGHT_CONNECTED_AFTER_BOTH,
                DeviceConnectionEvent.ONLY_RIGHT_CONNECTED,
            )
        }
        findMy.removeEventListener()
    }
}
