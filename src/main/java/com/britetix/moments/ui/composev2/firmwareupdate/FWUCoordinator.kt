package com.britetix.moments.ui.composev2.firmwareupdate

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.ProtocolType
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.util.Result

fun Result<out Map<DeviceEsn, String>>.getDevicesIds(): Pair<String, String?> {
    // Throws when the result is not a success. PRIMARY must be present or the !! throws, while
    // SECONDARY may be missing.
    val multiEsn: Map<DeviceEsn, String> = successOrThrow { Exception("Cannot get getMultiEsn", it) }
    return Pair(multiEsn[DeviceEsn.PRIMARY]!!, multiEsn[DeviceEsn.SECONDARY])
}

/**
 * A null requiresBothEarbudsConnected counts as false. GAIA earbuds always need both earbuds.
 */
fun DeviceDefinition.isEarbudAndNotSupportSingleEarbudUpdate() =
    productType == DeviceProductId.BritetixProductType.TRUE_WIRELESS_EARBUDS &&
        (protocolType == ProtocolType.GAIA || firmwareUpdate.requiresBothEarbudsConnected == true)

/**
 * Matching ignores which slot an id is in, and a null second matches anything. For example, ("A",
 * null) vs ("B", "A") gives true.
 */
fun Pair<String, String?>.isTheSameDevice(secondPair: Pair<String, String?>): Boolean {
    return (first == secondPair.first || first == secondPair.second) &&
        (second == null || second == secondPair.first || second == secondPair.second)
}
