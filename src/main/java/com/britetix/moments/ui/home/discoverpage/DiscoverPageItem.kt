/*
 * Declares the ordering contract for discover page entries: each item reports an integer priority,
 * and CardPriority supplies values taken from declaration order.
 */
package com.britetix.moments.ui.home.discoverpage

interface DiscoverPageItem {
    fun priority(): Int

    enum class CardPriority {
        HEADER,
        DISCOVER_INFO,
        FIRMWARE_UPDATE,
        WEARING_DETECTION,
        ALEXA_MICROPHONE_PERMISSION,
        ALEXA_LOGGED_OUT,
        FIND_MY_BRITETIX_PERMISSION,
        IN_CALL_EXPERIENCE,
        SPOTIFY,
        SPOTIFY_NOT_INSTALLED,
        PUSH_NOTIFICATION_PERMISSION,
        PUSH_NOTIFICATION,
        SEAL_TEST,
        MY_CONTROLS,
        FIND_MY_BRITETIX,
        MY_SOUND,
        ALEXA,
        REGISTER_DEVICE,
        FFANC,
        SMART_BUTTON,
        CONNECTION_MODE,
        RATE_APP,
        RATE_DEVICE,
        CUSTOM_EQ_PRESETS,
        MONO_USAGE,
        QUICK_START_GUIDE,
        VIDEO,
        DEVICE_USER_MANUAL,
        BUY_ONLINE,
        WIND_MODE,
        END_OF_LIST;

        /**
         * The value is the ordinal, so HEADER is 0 and DISCOVER_INFO is 1; inserting or reordering
         * constants shifts every later priority.
         */
        val priority: Int get() {
            return ordinal
        }
    }
}
