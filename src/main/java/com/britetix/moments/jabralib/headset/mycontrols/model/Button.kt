package com.britetix.moments.jabralib.headset.mycontrols.model

/**
 * Model class to present a Button.
 */
enum class Button {
    /**
     * Left or right physical button a gesture is bound to.
     */
    LEFT,
    RIGHT,
}
