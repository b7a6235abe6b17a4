/*
 * Internal per-event hook: set attaches a callback to one ButtonEvent, and clear detaches it.
 */
package com.britetix.moments.jabralib.headset.button

import com.britetix.sdk.api.mmi.ButtonEvent

internal interface ButtonProxy {
    fun setButtonEventListener(buttonEvent: ButtonEvent, onEvent: () -> Unit)
    fun clearButtonEventListener(buttonEvent: ButtonEvent)
}
