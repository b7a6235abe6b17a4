/*
 * Combines OnOffSetting and DeviceSetting with no own members; DeviceInCallBusyLightSetting
 * implements it.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting

interface InCallBusyLightSetting : OnOffSetting, DeviceSetting
