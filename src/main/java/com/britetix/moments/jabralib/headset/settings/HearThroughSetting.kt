/*
 * Combines OnOffSetting and DeviceSetting without adding members; DeviceHearThroughSetting
 * implements it.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting

interface HearThroughSetting : OnOffSetting, DeviceSetting
