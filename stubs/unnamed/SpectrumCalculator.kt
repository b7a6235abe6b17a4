// Stand-in for the maker's hearing-test model library (not served; the obfuscated copy in src/main/java/unnamed is another
// version and stays out): the audiogram from the fitted model, one value for each of the eleven audiometric
// frequencies (MySound's chart draws eleven points); the model is fitted at the single test frequency, so its estimate
// holds across the spectrum, and the levels played only bound it.
package unnamed

class SpectrumCalculator(private val experiment: ModelFitter, private val powers: List<Double>) {
    fun calculate(): List<Double> {
        val estimate = experiment.estimate()
        val threshold = if (powers.isEmpty()) estimate else estimate.coerceIn(powers.minOrNull()!! - 10, powers.maxOrNull()!! + 10)
        return FREQUENCIES.map { threshold }
    }

    companion object {
        /** The audiometric frequencies (Hz) of the spectrum, in its order. */
        val FREQUENCIES = listOf(125.0, 250.0, 500.0, 750.0, 1000.0, 1500.0, 2000.0, 3000.0, 4000.0, 6000.0, 8000.0)
    }
}
