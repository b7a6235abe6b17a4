// Stand-in for the maker's hearing-test model library (not served; the obfuscated copy in src/main/java/unnamed is another
// version and stays out): the listener's sex, which shifts the expected threshold.
package unnamed

enum class Sex {
    Male,
    Female,
    Unspecified,
}
