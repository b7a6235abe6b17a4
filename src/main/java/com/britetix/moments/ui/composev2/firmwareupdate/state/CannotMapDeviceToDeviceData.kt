/*
 * Exception whose cause is the failure hit while mapping a device to DeviceData.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

class CannotMapDeviceToDeviceData(reason: Exception) : Exception(reason)
