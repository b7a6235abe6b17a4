// Stand-in for the maker's hearing-test model library (not served; the obfuscated copy in src/main/java/unnamed is another
// version and stays out): the audiogram from the fitted model, one value per tested frequency (here the single
// test frequency); the levels played only bound it.
package unnamed

class SpectrumCalculator(private val experiment: ModelFitter, private val powers: List<Double>) {
    fun calculate(): List<Double> {
        val estimate = experiment.estimate()
        if (powers.isEmpty()) return listOf(estimate)
        return listOf(estimate.coerceIn(powers.minOrNull()!! - 10, powers.maxOrNull()!! + 10))
    }
}
