// Stand-in for the maker's client libraries (jClient, support service; not served): the app product a request is for.
package unnamed

enum class ProductType { SOUND_PLUS }
