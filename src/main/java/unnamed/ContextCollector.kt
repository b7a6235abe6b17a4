package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

private class ContextCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val collectContext = zgc.e(context)
    /**
     * The lambda is built once, so each emit reuses it rather than allocating per value.
     */
    private val emitFun: suspend (T) -> Unit = { value -> downstream.emit(value) }

    // Passes the value to the downstream collector within the stored context
    override suspend fun emit(value: T) {
        qx0.b(context, value, collectContext, emitFun)
    }
}
