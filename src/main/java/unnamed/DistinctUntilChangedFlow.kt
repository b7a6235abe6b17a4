/*
 * Passes on an upstream value only when its key is not equivalent to the key of the last value
 * passed on, so keys 1, 1, 2, 1 emit the first, third and fourth values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DistinctUntilChangedFlow<T : Any>(
    private val flow: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // kf8.a marks that no key has been seen yet
        var previousKey: Any? = kf8.a
        flow.collect { value ->
            val key = keySelector(value)
            val isDuplicate = previousKey !== kf8.a && areEquivalent(previousKey, key)
            if (!isDuplicate) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
