// Stand-in for the maker's hearing-test fitting library (not served): the hearing thresholds (dB HL) of both ears,
// one value per tested frequency, in the order the test played them.
package unnamed

data class EarAudiograms(val left: List<Float>, val right: List<Float>)
