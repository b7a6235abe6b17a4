/*
 * Combines the currently registered alert items into one observable glow colour. Registering or
 * unregistering an item recomputes the colour at once: OFF with no items, RED if any item is red,
 * and YELLOW otherwise. Items are kept in a set, so registering the same item twice changes
 * nothing.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.ui.util.observables.SmartObservableField

object DiscoverGlowManager {
    enum class DiscoverGlowItem(val color: Glow) {
        FIRMWARE_UPDATE(Glow.YELLOW),
        ALEXA_LOGGED_OUT(Glow.RED),
        FMJ_LOCATION(Glow.RED)
    }

    enum class Glow {
        OFF,
        RED,
        YELLOW
    }

    private val items = mutableSetOf<DiscoverGlowItem>()

    val observableGlow = SmartObservableField(Glow.OFF)

    fun registerDiscoverItem(item: DiscoverGlowItem) {
        items.add(item)
        setGlow()
    }

    fun unregisterDiscoverItem(item: DiscoverGlowItem) {
        items.remove(item)
        setGlow()
    }

    private fun setGlow() {
        if (items.isEmpty()) {
            observableGlow.set(Glow.OFF)
        } else {
            // Red wins over yellow: FIRMWARE_UPDATE plus FMJ_LOCATION gives RED, while
            // FIRMWARE_UPDATE alone gives YELLOW.
            if (items.any { it.color == Glow.RED })
                observableGlow.set(Glow.RED)
            else
                observableGlow.set(Glow.YELLOW)
        }
    }
}
