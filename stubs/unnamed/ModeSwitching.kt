// Stand-in for the maker's hearing-test model library (not served; the obfuscated copy in src/main/java/unnamed is another
// version and stays out): the search around the threshold. The prior follows the trials (down after a heard
// tone, up after a missed one, the midpoint of the last heard/missed pair once both exist) and the width
// narrows with every trial.
package unnamed

class ModeSwitching {
    var prior: Double = 30.0
        private set
    var width: Double = 20.0
        private set
    private var levels: List<Double> = emptyList()

    fun update(trials: List<Trial>) {
        levels = trials.map { it.tone.db }
        val last = trials.lastOrNull() ?: return
        val lastHeard = trials.lastOrNull { it.heard }?.tone?.db
        val lastMissed = trials.lastOrNull { !it.heard }?.tone?.db
        prior = if (lastHeard != null && lastMissed != null) {
            (lastHeard + lastMissed) / 2
        } else if (last.heard) {
            last.tone.db - 10
        } else {
            last.tone.db + 10
        }
        width = maxOf(5.0, 20.0 - trials.size)
    }

    /** The levels played so far, oldest first. */
    fun getPowers(): List<Double> = levels
}
