/*
 * Keeps a process-wide registry of reasons for the discover glow. Each register or unregister call
 * recomputes observableGlow: OFF when nothing is registered, RED if any registered item is red,
 * otherwise YELLOW.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

object DiscoverGlowManager {
    /**
     * Because this is a set, registering the same item twice keeps one entry, and a single
     * unregister removes it.
     */
    private val items: MutableSet<DiscoverGlowItem> = mutableSetOf()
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
        } else if (items.any { it.color == Glow.RED }) {
            observableGlow.set(Glow.RED)
        } else {
            observableGlow.set(Glow.YELLOW)
        }
    }

    enum class DiscoverGlowItem(val color: Glow) {
        FIRMWARE_UPDATE(Glow.YELLOW),
        ALEXA_LOGGED_OUT(Glow.RED),
        FMJ_LOCATION(Glow.RED),
        BAIDU_APP_MISSING(Glow.RED)
    }

    enum class Glow {
        OFF, RED, YELLOW
    }
}
