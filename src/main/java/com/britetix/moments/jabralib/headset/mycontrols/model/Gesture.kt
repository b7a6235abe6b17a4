package com.britetix.moments.jabralib.headset.mycontrols.model

/**
 * Model class to present a Gesture.
 */
enum class Gesture {
    /**
     * Tap count that, together with a Button, identifies one slot.
     */
    SINGLE_TAP,
    DOUBLE_TAP,
    TRIPLE_TAP,
}
