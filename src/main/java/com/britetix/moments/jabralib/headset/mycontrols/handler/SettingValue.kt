package com.britetix.moments.jabralib.headset.mycontrols.handler

/**
 * Value class wrapping the integer value of a setting.
 */
@JvmInline
value class SettingValue(val intValue: Int)
