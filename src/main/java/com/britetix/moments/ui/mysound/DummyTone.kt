/*
 * Provides one shared Tone instance whose frequency in hertz and decibel level are both zero.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

internal object DummyTone : BptaApiProxy.Tone(freqHz = 0, db = 0f)
