/*
 * Receives the card additions, updates and removals that a CardPublisher pushes.
 */
package com.britetix.moments.ui.home.discoverpage

interface DiscoverItemSubscriber {
    fun addDiscoverCard(discoverCard: DiscoverCard)
    fun updateDiscoverCard(discoverCard: DiscoverCard)
    fun removeDiscoverCard(discoverCard: DiscoverCard)
}
