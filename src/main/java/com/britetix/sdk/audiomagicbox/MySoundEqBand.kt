/*
 * Holds one equalizer band as a frequency with its gain.
 */
package com.britetix.sdk.audiomagicbox

data class MySoundEqBand(val frequency: Float, val gain: Float)
