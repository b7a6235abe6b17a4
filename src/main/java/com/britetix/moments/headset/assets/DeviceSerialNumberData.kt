package com.britetix.moments.headset.assets

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.meta.DeviceToggle

data class DeviceSerialNumberData(
    val mainSerialNumber: String, // cradle ESN if known, else primary ESN, else the headset id
    val leftSerialNumber: String?, // ESN left earbud
    val rightSerialNumber: String?, // ESN right earbud
    val cradleSerialNumber: String?, // ESN of the cradle
    val serialNumbers: HashSet<String> // All serial numbers for earbuds and potential accessories
) {

    /**
     * True when the two entries share at least one serial number; an empty set never matches.
     */
    private fun contains(deviceSerialNumberData: DeviceSerialNumberData): Boolean {
        serialNumbers?.let {
            if (it.isEmpty()) {
                return false
            }
        }
        serialNumbers.forEach {
            if (deviceSerialNumberData.serialNumbers.contains(it)) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps this entry's left, right and cradle values, but takes the previous main serial and the
     * union of both serial sets. This keeps the entry under the main serial it was first known by.
     */
    private fun createUpdatedData(previousSerialNumber: DeviceSerialNumberData): DeviceSerialNumberData {
        val hashSet = HashSet(serialNumbers).apply {
            addAll(previousSerialNumber.serialNumbers)
        }
        return this.copy(
            mainSerialNumber = previousSerialNumber.mainSerialNumber,
            serialNumbers = hashSet
        )
    }

    /**
     * Rebuilds the set of known devices. A previous entry that shares a serial with this one is
     * merged into the result and not kept on its own. Unrelated entries are kept unchanged. With a
     * null or empty previousSet, the result holds only this entry.
     */
    fun update(previousSet: HashSet<DeviceSerialNumberData>?): DeviceSerialNumbersInfo {
        var newData: DeviceSerialNumberData = this
        val newSet = HashSet<DeviceSerialNumberData>()
        previousSet?.forEach {
            if (contains(it)) {
                // previous already has same serial numbers, just update the main serial with previous main serial
                newData = createUpdatedData(it)
                // Works as continue, so the matched entry is not added to newSet.
                return@forEach
            }
            // unique entry, no matching serial numbers
            newSet.add(it)
        }
        // we add the newData (previously updated) or
        // add the new entry since there were no repeat in serial numbers across the devices
        newSet.add(newData)
        // currentDevice is always also an element of allDevices.
        return DeviceSerialNumbersInfo(newData, newSet)
    }

    companion object {
        private fun convertPrimarySecondaryToLeftRight(
            pid: String,
            primary: EarbudConnectionState.ConnectionState,
            primarySerialNumber: String?,
            secondarySerialNumber: String?
        ): Pair<String?, String?> {
            // pid must be a decimal number, or toInt throws. Only these devices use the primary
            // side. All others always treat primary as right.
            return if (DeviceToggle.SubscriptionOnly.isSupported(pid.toInt())) {
                when (primary) {
                    EarbudConnectionState.ConnectionState.LEFT -> Pair(primarySerialNumber, secondarySerialNumber)
                    EarbudConnectionState.ConnectionState.RIGHT -> Pair(secondarySerialNumber, primarySerialNumber)
                    else -> Pair(secondarySerialNumber, primarySerialNumber)
                }
            } else {
                Pair(secondarySerialNumber, primarySerialNumber)
            }
        }

        /**
         * Get Serial number data for the given device including earbuds, charging case esns
         */
        suspend fun createDeviceSerialNumber(
            lastConnectedHeadsetId: String,
            device: Device,
            multiEsn: Map<DeviceEsn, String?>
        ): DeviceSerialNumberData {
            // If the primary ESN is missing, ask the device for it
            val currentDeviceSerialNumbers = multiEsn.toMutableMap()
            if (multiEsn[DeviceEsn.PRIMARY] == null) {
                // If the request fails, the map is left unchanged.
                device.infoHandler.getEsn().successOrNull()?.let {
                    currentDeviceSerialNumbers[DeviceEsn.PRIMARY] = it
                }
            }

            val primarySerialNumber = multiEsn[DeviceEsn.PRIMARY]
            val secondarySerialNumber = multiEsn[DeviceEsn.SECONDARY]
            val cradleSerialNumber = multiEsn[DeviceEsn.CRADLE]
            val connectionState =
                device.earbudConnectionHandler.getEarbudConnectionState().connection
            val (leftSerialNumber, rightSerialNumber) = convertPrimarySecondaryToLeftRight(
                device.productId.asString(),
                connectionState,
                primarySerialNumber,
                secondarySerialNumber
            )

            // Example: cradle null and primary "A" give "A". With both null, the headset id is
            // used.
            val mainSerialNumber = cradleSerialNumber ?: primarySerialNumber
            ?: lastConnectedHeadsetId // use the headset id as fallback

            return DeviceSerialNumberData(
                mainSerialNumber,
                leftSerialNumber,
                rightSerialNumber,
                cradleSerialNumber,
                currentDeviceSerialNumbers.values.filterNotNull().toHashSet() // Filter nulls
            )
        }
    }
}
