/*
 * Carries the last connected headset's name to the moments page.
 */
package com.britetix.moments.ui.home.momentspage.lastdevice

data class LastDeviceInfo(
    val deviceName: String
)
