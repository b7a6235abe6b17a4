// Stand-in for the maker's hearing-test fitting library (not served): the hearing thresholds (dB HL) of both ears,
// one value per audiogram frequency, in the spectrum's order (SpectrumCalculator.FREQUENCIES).
package unnamed

data class EarAudiograms(val left: List<Float>, val right: List<Float>)
