package com.britetix.moments.ui.findmyjabra.devicemap.models

import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.ui.findmyjabra.map.Marker

/**
 * A pin to be displayed on the device Map, describing a main device.
 */
class MainDevicePin(marker: Marker, findMyBritetixData: FindMyBritetixData) :
    SingleDevicePin(marker, findMyBritetixData)
