package com.britetix.moments.gaialib.repositories

import kotlinx.coroutines.CoroutineScope

// Runs the block in the receiving scope; the timeout itself is applied by the caller.
suspend fun <T> CoroutineScope.withTimeOutBlock(block: suspend CoroutineScope.() -> T): T =
    block()
