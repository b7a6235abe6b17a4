/*
 * Thrown by DeviceSettingFactory when an SDK setting has an unexpected subtype.
 */
package com.britetix.moments.jabralib.headset.settings.utils

class IncorrectTypeFromSdkException(message: String) : ClassCastException(message)
