/*
 * Pairs a recording duration with a sampling interval, both held as Long values.
 */
package com.britetix.moments.smartsound.audioprovider

data class SamplingStrategy(val recordingDuration: Long, val samplingInterval: Long)
