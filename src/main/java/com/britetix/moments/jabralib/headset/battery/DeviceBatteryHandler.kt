package com.britetix.moments.jabralib.headset.battery

class DeviceBatteryHandler constructor(
    private val proxy: BatteryProxy
) : BatteryHandler {

    /**
     * Forwards to the proxy. This class keeps no listener state of its own.
     */
    override fun setBatteryStateListener(listener: (deviceBatteryState: DeviceBatteryState) -> Unit) {
        proxy.setBatteryStateListener(listener)
    }

    override fun removeBatteryStateListener() {
        proxy.removeBatteryStateListener()
    }
}
