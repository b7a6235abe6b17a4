/*
 * Sets the contract for discover page items and the fixed order of card priorities.
 */
package com.britetix.moments.ui.moments.home.discoverpage

interface DiscoverPageItem {

    enum class CardPriority {

        HEADER,
        FWU_CARD,
        DISCOVER_INFO,
        QUICK_START_GUIDE,
        ON_HEAD_DETECTION,
        ALEXA_CARD,
        BAIDU_CARD,
        FMJ,
        REGISTER_DEVICE,
        RATE_YOUR,
        RATE_APP,
        DEVICE_IMAGE;
        /**
         * The priority is the ordinal, so HEADER is 0 and DEVICE_IMAGE is 11, and reordering the
         * constants changes every priority.
         */
        val priority = this.ordinal
    }

    fun priority(): Int
}
