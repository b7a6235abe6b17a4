/*
 * Callbacks for a headset connecting, which carries its `Device`, and for one disconnecting.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

interface HeadsetConnectionListener {
    fun headsetConnected(device: Device)
    fun headsetDisconnected()
}
