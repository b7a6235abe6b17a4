// Stand-in for the maker's hearing-test model library (not served; the obfuscated copy in src/main/java/unnamed is another
// version and stays out): the levels (dB HL) a frequency may be tested at.
package unnamed

data class HearingLevelRange(val freqHz: Double, val minDb: Double, val maxDb: Double)
