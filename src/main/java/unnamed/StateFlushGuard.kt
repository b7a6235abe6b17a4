package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Sends snapshot apply notifications on the UI dispatcher after global snapshot writes.
 * Writes made while a notification is still pending are covered by that notification.
 */
internal object StateFlushGuard {

    /** Set once the write observer has been registered. */
    private val isScheduled = AtomicBoolean(false)

    /** Set while a notification is pending; reset before apply notifications are sent. */
    private val writeSettled = AtomicBoolean(false)

    /**
     * Registers the global write observer and starts the loop that sends apply notifications.
     * Later calls do nothing.
     */
    internal fun scheduleFlush() {
        if (isScheduled.compareAndSet(false, true)) {
            // Capacity 1 with trySend means at most one notification is queued. A send dropped
            // because the buffer is full is covered by the queued one.
            val lastStateObservation = Channel<Unit>(1)

            CoroutineScope(AndroidUiDispatcher.Main).launch {
                lastStateObservation.consumeEach {
                    // Reset before sending, so a write made during or after sendApplyNotifications
                    // schedules another pass instead of being lost.
                    writeSettled.set(false)

                    Snapshot.sendApplyNotifications()
                }
            }

            Snapshot.registerGlobalWriteObserver {
                // Only the first write since the last reset sends. Later writes rely on the
                // pending notification.
                if (writeSettled.compareAndSet(false, true)) {
                    lastStateObservation.trySend(Unit)
                }
            }
        }
    }
}
