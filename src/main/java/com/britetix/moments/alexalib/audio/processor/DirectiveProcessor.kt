package com.britetix.moments.alexalib.audio.processor

import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.response.AlexaDirective

/**
 * Processor for Alexa Response Directives
 */

abstract class DirectiveProcessor<T : AlexaDirective>(
    protected val listener: Listener
) {

    /**
     * The directive being handled now; clearDirective() sets it back to null.
     */
    var directive: T? = null
        private set

    /**
     * Keeps the value from the last process() call, so it is still readable after
     * clearDirective().
     */
    var lastDirective: T? = null
        private set

    /**
     * Called to cancel processing and playback
     */
    abstract fun cancel()

    /**
     * Called on destruction
     */
    abstract fun onDestroy()

    /**
     * @return true if the processor is handling an Alexa directive
     */
    abstract fun isProcessing(): Boolean

    /**
     * Clears the directive currently being processed
     */
    fun clearDirective() {
        directive = null
    }

    /**
     * process the alexaDirective and handle accordingly
     * @param alexaDirective alexaDirective to process
     */
    open fun process(alexaDirective: T?) {
        // Passing null clears both directive and lastDirective.
        directive = alexaDirective
        lastDirective = alexaDirective
    }

    interface Listener {

        /**
         * Listener interface to handle the completed processing of an [AlexaDirective]
         */
        fun onDirectiveProcessed()

        /**
         * Listener interface to handle an [AlexaEvent] produced during processing
         */
        fun onEvent(event: AlexaEvent)
    }
}
