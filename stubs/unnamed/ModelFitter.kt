// Stand-in for the maker's hearing-test model library (not served): substitute logic for the obfuscated copy in
// src/main/java/unnamed, which needs an array library no registry serves. A Bayesian threshold estimate on a 1 dB grid. The prior is normal around the
// threshold expected for the age and sex; each trial multiplies in a logistic psychometric function of slope
// scaleFactor dB.
package unnamed

import kotlin.math.exp

class ModelFitter(age: Int, sex: Sex, private val scaleFactor: Double) {
    private val grid = (-10..100).map { it.toDouble() }
    private val expected = maxOf(0, age - 20) * 0.4 + if (sex == Sex.Male) 2.0 else 0.0
    private var posterior = normalize(grid.map { gaussian(it, expected, 15.0) })
    private var trials = 0

    private fun gaussian(x: Double, mean: Double, sd: Double) = exp(-(x - mean) * (x - mean) / (2 * sd * sd))

    private fun normalize(p: List<Double>): List<Double> = p.sum().let { s -> p.map { it / s } }

    private fun heardProbability(level: Double, threshold: Double) = 1 / (1 + exp(-(level - threshold) / scaleFactor))

    /** Posterior mean threshold, dB HL. */
    fun estimate(): Double = grid.indices.sumOf { grid[it] * posterior[it] }

    /**
     * The next tone: at the search prior while nothing is known, then between the prior and the posterior mean,
     * weighted by how narrow the search has become; inside the first range.
     */
    fun computeConfidenceInterval(prior: Double, sd: Double, range: List<HearingLevelRange>): SdkToneData {
        val r = range.first()
        val weight = if (trials == 0) 0.0 else 1 - sd / 20.0
        val level = (prior * (1 - weight) + estimate() * weight).coerceIn(r.minDb, r.maxDb)
        return SdkToneData(r.freqHz, Math.round(level).toDouble())
    }

    fun update(trial: Trial) {
        trials++
        posterior = normalize(grid.indices.map { i ->
            val p = heardProbability(trial.tone.db, grid[i])
            posterior[i] * if (trial.heard) p else 1 - p
        })
    }
}
