package com.britetix.moments.jabralib.headset.battery

/**
 * The proxy holds a single callback, so the listeners and the last state are kept as
 * BritetixDeviceBatteryHandler keeps them over the same kind of proxy.
 */
class DeviceBatteryHandler constructor(
    proxy: BatteryProxy
) : BatteryHandler by BritetixDeviceBatteryHandler(proxy)
