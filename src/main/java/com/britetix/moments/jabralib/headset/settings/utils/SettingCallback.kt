/*
 * Receives a setting value of type T, or a SettingError on failure.
 */
package com.britetix.moments.jabralib.headset.settings.utils

interface SettingCallback<T> {
    fun onProvided(value: T)
    fun onError(error: SettingError)
}
