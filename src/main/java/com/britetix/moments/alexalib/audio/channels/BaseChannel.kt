/*
 * Gives every channel a first-in, first-out directive queue, a foreground flag and the loop that
 * drains the queue. processQueue takes the head of the queue and hands it to the subclass's
 * processDirective. When the subclass reports completion through onQueueItemProcessed, the next
 * item starts. Once the queue is empty and nothing is processing, the ChannelManager is told that
 * the channel has finished.
 */
package com.britetix.moments.alexalib.audio.channels

import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.util.logi

import java.util.LinkedList
import java.util.Queue

abstract class BaseChannel(private val channelManager: ChannelManager) : Channel {
    protected val directiveQueue: Queue<AlexaDirective> = LinkedList()
    private var isInForeground = false

    private var activeDirective: AlexaDirective? = null

    protected abstract fun cancelCurrentDirective()

    protected abstract fun processDirective(directive: AlexaDirective)

    abstract fun isProcessingQueue(): Boolean

    override fun cancelAll() {
        cancelCurrentDirective()
        clearQueue()
        // With the queue now empty, this call tells the manager right away if the processor has
        // stopped.
        onQueueItemProcessed()
    }

    override fun cancelDialog(dialogId: String) {
        val filteredDirectiveQueue = mutableListOf<AlexaDirective>()
        // Keeps only directives whose dialogRequestId is not null and differs from dialogId. For
        // example, a queue of [A(d1), B(d2), C(null)] with dialogId d1 leaves [B].
        directiveQueue.forEach { directive ->
            val directiveDialogId = directive.dialogRequestId
            if (directiveDialogId != null && directiveDialogId != dialogId) {
                filteredDirectiveQueue.add(directive)
            } else {
                if (activeDirective == directive) {
                    cancelCurrentDirective()
                }
            }
        }
        directiveQueue.clear()
        directiveQueue.addAll(filteredDirectiveQueue)
    }

    internal fun clearQueue() {
        directiveQueue.clear()
    }

    internal fun isInForeground(): Boolean = isInForeground

    /**
     * Repeated calls leave the flag unchanged, but both subclasses still run their own pause or
     * resume after calling super.
     */
    override fun moveToBackground() {
        if (!isInForeground) {
            return
        }

        isInForeground = false
    }

    override fun moveToForeground() {
        if (isInForeground) {
            return
        }

        isInForeground = true
    }

    /**
     * Subclass listeners call this when a directive finishes, and it either keeps draining the
     * queue or ends the channel's turn.
     */
    internal fun onQueueItemProcessed() {
        if (!directiveQueue.isEmpty()) {
            processQueue()
        } else if (!isProcessingQueue()) {
            logi(this, "Queue is empty, stopping processing")
            activeDirective = null
            channelManager.onChannelFinished(this)
        }
    }

    internal fun processQueue() {
        if (!directiveQueue.isEmpty()) {
            val nextDirective = directiveQueue.remove()
            activeDirective = nextDirective
            processDirective(nextDirective)
        }
    }

    override fun requestsForeground(): Boolean {
        // True while items are waiting or the subclass is still processing one.
        return directiveQueue.isNotEmpty() || isProcessingQueue()
    }

    internal abstract fun queueDirective(directive: AlexaDirective)

    abstract fun setVolume(messageId: String, volume: Long, muted: Boolean)
}
