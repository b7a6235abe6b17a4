/*
 * Lists screen transitions; from maps an ordinal back, throwing if out of range.
 */
package com.britetix.moments.ui.moments.utils

enum class Transition {
    NONE, IN_FROM_BOTTOM, IN_FROM_RIGHT, IN_FADE, OUT_BOTTOM, OUT_RIGHT, OUT_FADE;

    companion object {
        fun from(ordinal: Int) = values()[ordinal]
    }
}
