/*
 * Enumerates button appearances, solid or outlined, plus a GONE value.
 */
package com.britetix.moments.ui.home.discoverpage

enum class ButtonStyle {
    SOLID_PRIMARY, SOLID_SECONDARY, SOLID_BLACK, SOLID_DISABLED, OUTLINED_PRIMARY, OUTLINED_PRIMARY_DISABLED, OUTLINED_SECONDARY, OUTLINED_DISABLED, GONE
}
