package com.britetix.moments.jabralib.headset.mycontrols.handler

/**
 * Value class wrapping the integer value of a setting.
 */
@JvmInline
internal value class SettingValue(val intValue: Int)
