// Stand-in for the maker's hearing-test fitting library (not served): fits equalizer gains to both ears' audiograms
// by the half-gain rule (gain = half the threshold of the two ears' mean, at most MAX_GAIN dB), one band per
// audiogram frequency; the overall gain is the mean band gain. Every product gets the same fitting here.
package unnamed

object AudiogramSpecFactory {
    /** An audiogram holds one value for each frequency of the spectrum, in its order. */
    private val TEST_FREQUENCIES = SpectrumCalculator.FREQUENCIES
    private const val MAX_GAIN = 15.0

    @Suppress("UNUSED_PARAMETER")
    fun create(productId: Int, audiograms: EarAudiograms): AudiogramSpec {
        val count = minOf(audiograms.left.size, audiograms.right.size, TEST_FREQUENCIES.size)
        val bands = (0 until count).map { i ->
            val threshold = (audiograms.left[i] + audiograms.right[i]) / 2.0
            AudiogramSpec.Band(TEST_FREQUENCIES[i], (threshold / 2).coerceIn(0.0, MAX_GAIN))
        }
        val overallGain = if (bands.isEmpty()) 0.0 else bands.sumOf { it.gain } / bands.size
        return AudiogramSpec(bands, overallGain)
    }
}
