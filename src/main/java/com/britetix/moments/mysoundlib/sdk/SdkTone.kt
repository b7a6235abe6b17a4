/*
 * An API Tone that keeps its SdkToneData, which lets update tell SDK-produced tones from others.
 */
package com.britetix.moments.mysoundlib.sdk

import unnamed.SdkToneData

class SdkTone(freqHz: Int, db: Float, val sdkTone: SdkToneData) : BptaApiProxy.Tone(freqHz, db)
