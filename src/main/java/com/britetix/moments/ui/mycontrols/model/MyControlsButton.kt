/*
 * Tells apart the left and right button a binding belongs to.
 */
package com.britetix.moments.ui.mycontrols.model

enum class MyControlsButton {
    LEFT,
    RIGHT
}
