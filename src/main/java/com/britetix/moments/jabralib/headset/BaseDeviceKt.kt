/*
 * Lets callers reach each handler directly from a Device by forwarding to that device's
 * baseDevice, so nothing is stored here. The JvmName fixes the Java class that holds these
 * getters. Java code calls them as static methods on BaseDeviceKt and passes the device.
 */
@file:JvmName("BaseDeviceKt")

package com.britetix.moments.jabralib.headset

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.assets.handler.AssetHandler
import com.britetix.moments.jabralib.headset.battery.BatteryHandler
import com.britetix.moments.jabralib.headset.calltone.CallToneHandler
import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.firmware.FirmwareHandler
import com.britetix.moments.jabralib.headset.language.LanguageHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.streaming.StreamingHandler
import com.britetix.moments.jabralib.headset.wakeword.WakewordManager

val Device.settingsHandler: SettingsHandler get() = baseDevice.settingsHandler
val Device.featureSupportHandler: FeatureSupportHandler get() = baseDevice.featureSupportHandler
val Device.batteryHandler: BatteryHandler get() = baseDevice.batteryHandler
/**
 * This exposes the concrete call tone handler under the CallToneHandler interface, which
 * BaseDevice itself does not declare.
 */
val Device.callToneHandler: CallToneHandler get() = baseDevice.callToneHandler
val Device.assetHandler: AssetHandler get() = baseDevice.assetHandler
val Device.firmwareHandler: FirmwareHandler get() = baseDevice.firmwareHandler
val Device.languageHandler: LanguageHandler get() = baseDevice.languageHandler
val Device.streamingHandler: StreamingHandler get() = baseDevice.streamingHandler
val Device.equalizerHandler: EqualizerHandler get() = baseDevice.equalizerHandler
/**
 * Every access reads baseDevice again, because these getters cache nothing.
 */
val Device.wakewordManager: WakewordManager get() = baseDevice.wakewordManager
