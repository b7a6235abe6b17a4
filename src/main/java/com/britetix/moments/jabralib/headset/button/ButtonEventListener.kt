package com.britetix.moments.jabralib.headset.button

interface ButtonEventListener {
    /**
     * Takes no arguments, so the listener is not told which event fired.
     */
    fun onButtonEvent()
}
