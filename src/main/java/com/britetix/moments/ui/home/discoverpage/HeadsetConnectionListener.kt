/*
 * Callbacks for a headset becoming connected, with its device, or disconnected.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

interface HeadsetConnectionListener {
    fun headsetConnected(device: Device)

    fun headsetDisconnected()
}
