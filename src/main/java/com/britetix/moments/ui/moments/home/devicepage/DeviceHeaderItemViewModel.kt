/*
 * Holds the optional image for a device page header, null by default.
 */
package com.britetix.moments.ui.moments.home.devicepage

import android.graphics.drawable.Drawable

data class DeviceHeaderItemViewModel(
    var deviceImage: Drawable? = null
)
