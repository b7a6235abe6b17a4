/*
 * Wraps SDK tone data as an API Tone, truncating frequency to Int and keeping the source data.
 */
package com.britetix.moments.mysoundlib.sdk

import unnamed.SdkToneData

fun SdkToneData.toApiTone(): BptaApiProxy.Tone = SdkTone(freqHz.toInt(), db.toFloat(), this)
