// Stand-in for the maker's audio scene classifier library (not served): the detector's settings.
// Audio is PCM16 mono at sampleRateHz; one result per windowMillis of audio.
package unnamed

data class DetectorConfig(
    val sampleRateHz: Int = 8_000,
    val windowMillis: Int = 3_000,
    val silenceDbfs: Float = -60f,
)
