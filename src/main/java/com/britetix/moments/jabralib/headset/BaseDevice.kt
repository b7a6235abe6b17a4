/*
 * Builds the handlers for one device and exposes them as read-only properties. Most handlers need
 * only their own proxy. Two depend on others: settings needs feature support, and the wakeword
 * manager needs settings. Those three must be built in that order. Kotlin runs property
 * initializers from top to bottom, and that is what keeps the order.
 */
package com.britetix.moments.jabralib.headset

import com.britetix.moments.jabralib.headset.assets.handler.AssetHandler
import com.britetix.moments.jabralib.headset.assets.handler.DeviceAssetHandler
import com.britetix.moments.jabralib.headset.assets.proxy.BritetixDeviceAssetProxy
import com.britetix.moments.jabralib.headset.battery.BatteryHandler
import com.britetix.moments.jabralib.headset.battery.DeviceBatteryHandler
import com.britetix.moments.jabralib.headset.battery.BritetixDeviceBatteryProxy
import com.britetix.moments.jabralib.headset.calltone.DeviceCallToneHandler
import com.britetix.moments.jabralib.headset.calltone.BritetixDeviceCallToneProxy
import com.britetix.moments.jabralib.headset.equalizer.handler.DeviceEqualizerHandler
import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.headset.equalizer.proxy.BritetixDeviceEqualizerProxy
import com.britetix.moments.jabralib.headset.featuresupport.DeviceFeatureSupportHandler
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.featuresupport.BritetixDeviceFeatureSupportProxy
import com.britetix.moments.jabralib.headset.firmware.DeviceFirmwareHandler
import com.britetix.moments.jabralib.headset.firmware.FirmwareHandler
import com.britetix.moments.jabralib.headset.firmware.BritetixDeviceFirmwareProxy
import com.britetix.moments.jabralib.headset.language.DeviceLanguageHandler
import com.britetix.moments.jabralib.headset.language.BritetixDeviceLanguageProxy
import com.britetix.moments.jabralib.headset.language.LanguageHandler
import com.britetix.moments.jabralib.headset.settings.handler.DeviceSettingsHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.proxy.BritetixDeviceSettingsProxy
import com.britetix.moments.jabralib.headset.streaming.DeviceStreamingHandler
import com.britetix.moments.jabralib.headset.streaming.BritetixDeviceStreamingProxy
import com.britetix.moments.jabralib.headset.streaming.StreamingHandler
import com.britetix.moments.jabralib.headset.wakeword.DeviceWakewordManager
import com.britetix.moments.jabralib.headset.wakeword.WakewordManager
import com.britetix.sdk.api.BritetixDevice

/**
 * Wraps one BritetixDevice with a set of handlers. Each handler gets its own proxy over the same
 * device, and all are built once when this object is built.
 */
class BaseDevice(britetixDevice: BritetixDevice) {

    /**
     * This is declared first because settingsHandler takes it as an argument. If it moved below
     * settingsHandler, that constructor would get a field that is not yet set, and the JVM reads
     * it as null.
     */
    val featureSupportHandler: FeatureSupportHandler = DeviceFeatureSupportHandler(BritetixDeviceFeatureSupportProxy(britetixDevice))

    val settingsHandler: SettingsHandler = DeviceSettingsHandler(BritetixDeviceSettingsProxy(britetixDevice), featureSupportHandler)

    /**
     * Like the other proxy-backed handlers here, this one does not depend on any sibling, so its
     * place in the list can change freely.
     */
    val batteryHandler: BatteryHandler = DeviceBatteryHandler(BritetixDeviceBatteryProxy(britetixDevice))

    /**
     * It has no declared type, so this public property has the concrete DeviceCallToneHandler
     * type. The Device extension narrows it to CallToneHandler.
     */
    val callToneHandler = DeviceCallToneHandler(BritetixDeviceCallToneProxy(britetixDevice))

    val assetHandler: AssetHandler = DeviceAssetHandler(BritetixDeviceAssetProxy(britetixDevice))

    val firmwareHandler: FirmwareHandler = DeviceFirmwareHandler(BritetixDeviceFirmwareProxy(britetixDevice))

    val languageHandler: LanguageHandler = DeviceLanguageHandler(BritetixDeviceLanguageProxy(britetixDevice))

    /**
     * It has no proxy of its own and works only through settingsHandler, so it must stay declared
     * after that property.
     */
    val wakewordManager: WakewordManager = DeviceWakewordManager(settingsHandler)

    val streamingHandler: StreamingHandler = DeviceStreamingHandler(BritetixDeviceStreamingProxy(britetixDevice))

    val equalizerHandler: EqualizerHandler = DeviceEqualizerHandler(BritetixDeviceEqualizerProxy(britetixDevice))
}
