/*
 * Header item for the Discover list, keyed by its class name and ranked with HEADER priority.
 */
package com.britetix.moments.ui.home.discoverpage

class DiscoverPageHeader : DiscoverItemViewModel() {
    override val itemId = DiscoverPageHeader::class.java.simpleName
    override val priority = DiscoverPageItem.CardPriority.HEADER.priority
}
