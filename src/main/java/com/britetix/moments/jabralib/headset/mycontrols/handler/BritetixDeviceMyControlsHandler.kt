package com.britetix.moments.jabralib.headset.mycontrols.handler

/**
 * Wraps the integer unchanged, with no range check.
 */
internal fun Int.asSettingValue() = SettingValue(this)
