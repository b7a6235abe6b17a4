package com.britetix.moments.ui.mysound

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

/**
 * Tone with frequency 0 and amplitude 0f, visible only inside this file.
 */
private object DummyTone : BptaApiProxy.Tone(frequency = 0, amplitude = 0f)
