package com.britetix.moments.jabralib.headset.mysound

/**
 * The three flags are independent; unsupported devices report all false.
 */
data class MySoundState(
    /**
     * Indicates if the MySound feature is supported by the headset
     */
    val supported: Boolean,
    /**
     * Indicates if the MySound feature is enabled
     */
    val enabled: Boolean,
    /**
     * Indicates if the MySound feature is configured
     */
    val configured: Boolean
)
