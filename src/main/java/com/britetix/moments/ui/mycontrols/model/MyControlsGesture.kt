/*
 * UI gestures; HOLD_BUTTON has no library counterpart, so mapTo rejects it.
 */
package com.britetix.moments.ui.mycontrols.model

enum class MyControlsGesture {
    SINGLE_TAP,
    DOUBLE_TAP,
    TRIPLE_TAP,
    HOLD_BUTTON
}
