/*
 * Solid and outlined button styles in three tones each, plus GONE.
 */
package com.britetix.moments.ui.moments.home.discoverpage

enum class ButtonStyle {
    SOLID_PRIMARY,
    SOLID_SECONDARY,
    SOLID_DISABLED,
    OUTLINED_PRIMARY,
    OUTLINED_SECONDARY,
    OUTLINED_DISABLED,
    GONE
}
