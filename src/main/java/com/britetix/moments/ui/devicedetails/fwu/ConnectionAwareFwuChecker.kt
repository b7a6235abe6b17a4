/*
 * Declares one entry point for having a device check for firmware updates.
 */
package com.britetix.moments.ui.devicedetails.fwu

import com.britetix.moments.jabralib.devices.Device

interface ConnectionAwareFwuChecker {

    fun checkFwu(device: Device)
}
