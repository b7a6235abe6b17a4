package com.britetix.moments.ui.util

/**
 * LiveEvent that disregards values that are equal to the last one that triggered this LiveData
 */
open class DistinctLiveEvent<T> : LiveEvent<T>() {

    /**
     * Starts from the value present at construction, so a first value equal to it is disregarded.
     */
    private var lastValue: T? = value

    override fun shouldDisregardValue(data: T?): Boolean {
        return when {
            super.shouldDisregardValue(data) -> {
                true
            }
            // The base filter runs first, so values it rejects never become lastValue. For
            // example, A, A, B, A delivers A, B, A.
            data != lastValue -> {
                lastValue = data
                false
            }
            else -> true
        }
    }
}
