/*
 * A setting that holds a single enabled flag besides its guid.
 */
package com.britetix.moments.jabralib.headset.settings.model

interface OnOffSetting : DeviceSetting {
    var enabled: Boolean
}
