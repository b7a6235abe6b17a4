package com.britetix.moments.smartsound

import java.util.ArrayDeque

/**
 * A FIFO that holds at most maxSize elements by dropping from the head.
 */
class EvictingQueue<T>(private val maxSize: Int) : ArrayDeque<T>() {

    override fun add(element: T): Boolean {
        super.add(element)
        // Drop the oldest element once the queue grows past its capacity
        if (size > maxSize) {
            pop()
            // False means an older element was evicted; the new one is still stored.
            return false
        }
        return true
    }

    override val size: Int
        get() = super.size
}
