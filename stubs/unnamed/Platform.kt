// Stand-in for the maker's J+ / MAS client library (jClient, not served): the platform a version check asks for.
package unnamed

enum class Platform { ANDROID }
