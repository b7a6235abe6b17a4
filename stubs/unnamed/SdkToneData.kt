// Stand-in for the maker's hearing-test model library (not served; the obfuscated copy in src/main/java/unnamed is another
// version and stays out): a tone to play.
package unnamed

data class SdkToneData(val freqHz: Double, val db: Double)
