/*
 * Holds the optional mix and personalization-complete flags of one mode.
 */
package com.britetix.moments.jabralib.headset.ambiencemode.handler

data class ExtendedSettings(var mix: Boolean?, var personalizationComplete: Boolean?)
