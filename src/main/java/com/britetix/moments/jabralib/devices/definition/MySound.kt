package com.britetix.moments.jabralib.devices.definition

/**
 * Value type with a single flag telling whether the sound feature is supported.
 */
data class MySound(val isSupported: Boolean)
