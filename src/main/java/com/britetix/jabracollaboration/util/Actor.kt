package com.britetix.jabracollaboration.util

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Actor class that can be extended to create async safe implementations to handle functions
 */
abstract class Actor(private val scope: CoroutineScope = GlobalScope, internal val concurrency: Int = 1) {

    private var job: Job? = null // job used internally to ensure we don't start multiple times.
    /**
     * An unlimited buffer means send never suspends.
     */
    private val tasks = Channel<RemoteFunction<*>>(Channel.UNLIMITED) // channel to host all functions that need to be called safely

    /**
     * The suspend function to safely send and return a function to the Actor scope
     */
    protected suspend fun <R> act(block: () -> R): R {
        val deferred = CompletableDeferred<R>()
        val handle = job?.invokeOnCompletion { deferred.cancel() }
        try {
            tasks.send(RemoteFunction(block, deferred))
            // Suspends until a loop runs the block. An exception from the block is rethrown here.
            return deferred.await()
        } finally {
            handle?.dispose()
        }
    }

    /**
     * The main loop to listen to all incoming requests for the actor scope
     */
    internal suspend fun loop() {
        coroutineScope {
            for (remoteFunction in tasks) {
                // runAndComplete catches failures, so one failing block does not end the loop.
                remoteFunction.runAndComplete()
            }
        }
    }

    /**
     * Starts the actor scope, will only start if no job is already running
     */
    suspend fun start() {
        if (job == null) {
            job = scope.launch {
                // All loops read the same channel. With concurrency 1, blocks run one at a time in
                // send order. With more, they may run in parallel and out of order.
                repeat(concurrency) { launch { loop() } }
            }
        } else {
            // job is never reset, so a second start always throws, even after cancel.
            throw IllegalArgumentException("The same ActorScope cannot be started multiple times")
        }
    }

    /**
     * Cancel the actor scope, will only cancel if job is not null
     */
    suspend fun cancel() {
        job?.cancelAndJoin()
        tasks.cancel()
    }

    suspend fun getJob(): Job? = job
}
