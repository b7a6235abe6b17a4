// Stand-in for the maker's hearing-test fitting library (not served): the equalizer gains fitted to an audiogram,
// per frequency band and overall, as the headset's MySound equalizer takes them.
package unnamed

data class AudiogramSpec(val bands: List<Band>, val overallGain: Double) {
    data class Band(val frequency: Double, val gain: Double)
}
