/*
 * A fixed header entry for the discover page, keyed by its class name, with HEADER priority.
 */
package com.britetix.moments.ui.moments.home.discoverpage

class DiscoverPageHeader : DiscoverItemViewModel() {

    override val itemId: String = DiscoverPageHeader::class.java.simpleName
    override var shouldWiggle: Boolean = false
    override val priority: Int = DiscoverPageItem.CardPriority.HEADER.priority
}
