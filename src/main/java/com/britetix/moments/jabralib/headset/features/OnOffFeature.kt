/*
 * Shared nullable on/off state, applied by OnOffSetting.update in SettingExtensions.
 */
package com.britetix.moments.jabralib.headset.features

interface OnOffFeature {
    var enabled: Boolean?
}
