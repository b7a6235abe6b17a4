// Stand-in for the maker's hearing-test model library (not served; the obfuscated copy in src/main/java/unnamed is another
// version and stays out): a played tone and whether the listener heard it.
package unnamed

data class Trial(val tone: SdkToneData, val heard: Boolean)
