/*
 * Copies a PushDiscoverCard's fields into a view model once, at construction, and resolves the
 * button text through the resource provider. Clicks go to the listener with the card id and
 * feature type.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.ui.pushnotification.FlurryFeatureType
import com.britetix.moments.ui.util.ResourceProvider

class PushDiscoverCardViewModel(
    val pushDiscoverCard: PushDiscoverCard,
    resourceProvider: ResourceProvider,
    private var listener: Listener
) : DiscoverItemViewModel() {
    val id: Int = pushDiscoverCard.id
    val title: String = pushDiscoverCard.title
    val description: String = pushDiscoverCard.description
    val imgUrl: String? = pushDiscoverCard.imgUrl
    val buttonStyle: ButtonStyle = pushDiscoverCard.buttonStyle
    val buttonText: String? = pushDiscoverCard.buttonText?.get(resourceProvider)
    /**
     * True when the card also implements Swipeable.
     */
    val swipeable = pushDiscoverCard is Swipeable
    override val itemId = pushDiscoverCard.id.toString()
    override val priority: Int = pushDiscoverCard.priority()

    /**
     * The swipe and undo callbacks do nothing until they are assigned.
     */
    var onSwipe: (PushDiscoverCard) -> Unit = { }

    var onUndo: (PushDiscoverCard) -> Unit = { }

    fun onClick() {
        listener.onPushDiscoverCardClick(
            discoverCardId = id,
            deploymentMethod = pushDiscoverCard.featureType
        )
    }

    interface Listener {
        fun onPushDiscoverCardClick(discoverCardId: Int, deploymentMethod: FlurryFeatureType)
    }
}
