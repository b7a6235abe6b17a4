// Stand-in for the maker's audio scene classifier library (not served): a state subscription of AudioSceneDetector.
package unnamed

fun interface Subscription {
    fun cancel()
}
