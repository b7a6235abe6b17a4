/*
 * Simulates a device connection by reporting events to a StateListener: connecting emits
 * CONNECTING, then CONNECTED either at once or after delayMillis in a coroutine on the given
 * context, while close and cancel emit their events immediately. The connected flag behind
 * isConnected becomes true only when CONNECTED is emitted.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class MockCommunicator(private val config: DeviceConfig, private val listener: StateListener,
                       private val delayMillis: Long = 5000,
                       private val scope: CoroutineContext = Dispatchers.Main) {

    private var connected = false

    private fun emitState(state: ConnectionEvent2) {
        listener.onStateChanged(state)
    }

    private var context: Context? = null

    fun connect2(context: Context) {
        Log.e("BritetixCollaboration", "JCMockCommunicator::connect()  Thread: ${Thread.currentThread()}")
        this.context = context
        emitState(ConnectionEvent2.CONNECTING)
        if (delayMillis > 0) {
            // The scope is built per call and kept nowhere, so close2 or cancel2 called within
            // delayMillis does not stop it; CONNECTED still follows and connected returns to true.
            CoroutineScope(scope).launch {
                delay(delayMillis)
                Log.e("BritetixCollaboration", "JCMockCommunicator::postDelayed()  Thread: ${Thread.currentThread()}")
                connected = true
                emitState(ConnectionEvent2.CONNECTED)
            }
        } else {
            // With delayMillis zero or negative, CONNECTED is emitted synchronously right after
            // CONNECTING, on the caller's thread.
            connected = true
            emitState(ConnectionEvent2.CONNECTED)
        }
        Log.e("BritetixCollaboration", "JCMockCommunicator::connect() out Thread: ${Thread.currentThread()}")
    }

    fun close2(context: Context) {
        Log.e("BritetixCollaboration", "JCMockCommunicator::close()  Thread: ${Thread.currentThread()}")
        connected = false
        emitState(ConnectionEvent2.DISCONNECTED)
    }

    fun cancel2(context: Context) {
        Log.e("BritetixCollaboration", "JCMockCommunicator::cancel()  Thread: ${Thread.currentThread()}")
        // Leaves connected unchanged, so isConnected still reports the state from before
        // cancelling.
        emitState(ConnectionEvent2.CANCELLED)
    }

    fun isConnected() = connected

    //==================================================================================================================
    // Types

    interface StateListener {
        fun onStateChanged(state: ConnectionEvent2)
    }
}
