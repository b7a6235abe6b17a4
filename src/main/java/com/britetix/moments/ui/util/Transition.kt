/*
 * Lists screen enter and exit animations; from turns an ordinal back into a value and throws when
 * it is out of range.
 */
package com.britetix.moments.ui.util

enum class Transition {
    NONE,
    IN_FROM_BOTTOM,
    IN_FROM_LEFT,
    IN_FROM_RIGHT,
    IN_FADE,
    OUT_BOTTOM,
    OUT_LEFT,
    OUT_RIGHT,
    OUT_FADE;

    companion object {
        fun from(ordinal: Int) = values()[ordinal]
    }
}
