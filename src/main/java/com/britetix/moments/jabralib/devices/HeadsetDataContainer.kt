/*
 * Maps numeric product IDs to per-model headset parameter objects, held in a companion map so
 * lookups need no instance. Callers may pass the ID as an int or as a decimal string. The string
 * form parses the text, then reuses the int lookup. Both return null for unknown IDs.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.devices.bezos.BezosData
import com.britetix.moments.jabralib.devices.bezosactive.BezosActiveData
import com.britetix.moments.jabralib.devices.bezospro.BezosProData
import com.britetix.moments.jabralib.devices.developerboard.DeveloperBoardData
import com.britetix.moments.jabralib.devices.ivy.IvyData
import com.britetix.moments.jabralib.devices.jack.JackData
import com.britetix.moments.jabralib.devices.lightning.LightningData
import com.britetix.moments.jabralib.devices.poker.PokerData
import com.britetix.moments.jabralib.devices.tor.TorData

/**
 * This class provide data object with specific headset parameters,
 * based on Headset ProductID
 */
class HeadsetDataContainer {
    companion object {
        /**
         * Each model's data object is created once when the companion initialises and is shared by
         * every lookup.
         */
        val container: Map<Int, HeadsetData> = mapOf(
            DeviceProductId.BEZOS.pid to BezosData(),
            DeviceProductId.BEZOS_ACTIVE.pid to BezosActiveData(),
            DeviceProductId.JACK.pid to JackData(),
            DeviceProductId.IVY.pid to IvyData(),
            DeviceProductId.BEZOS_PRO.pid to BezosProData(),
            DeviceProductId.POKER.pid to PokerData(),
            DeviceProductId.TOR.pid to TorData(),
            DeviceProductId.LIGHTNING.pid to LightningData(),
            DeviceProductId.DEVELOPER_BOARD.pid to DeveloperBoardData()
        )

        fun getByPid(pid: Int): HeadsetData? {
            return container[pid]
        }

        fun getByPid(pid: String): HeadsetData? {
            try {
                // A non-numeric string such as "abc" throws NumberFormatException, which is
                // swallowed so the call falls through to return null.
                return getByPid(Integer.parseInt(pid))
            } catch (e: NumberFormatException) {
            }

            return null
        }
    }
}
