/*
 * Copies a DiscoverCard into display values once, at construction, resolving text through the
 * ResourceProvider and loading the icon. A changed card therefore needs a new view model. Taps
 * send the card's onClickAction to the Listener, and showLoading toggles the observable isLoading.
 */
package com.britetix.moments.ui.home.discoverpage

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean

import com.britetix.moments.ui.util.ResourceProvider

class DiscoverCardViewModel(
    val discoverCard: DiscoverCard,
    resourceProvider: ResourceProvider,
    private var listener: Listener
) : DiscoverItemViewModel() {
    interface Listener {
        fun onDiscoverCardClick(action: DiscoverCard.OnClickAction)
    }

    /**
     * The card's runtime class name serves as its identity, so two cards of the same class count
     * as the same list item.
     */
    override val itemId: String = discoverCard.javaClass.name
    override val priority: Int = discoverCard.priority()
    val title: String = discoverCard.title.get(resourceProvider)
    val description: String? = discoverCard.getDescription()?.get(resourceProvider)
    val icon: Drawable? = discoverCard.getIcon()
    val buttonStyle = discoverCard.buttonStyle
    val buttonText: String? = discoverCard.getButtonText()?.get(resourceProvider)
    val swipeable = discoverCard is Swipeable
    var onSwipe: (DiscoverCard) -> Unit = { }
    val cardStyle = discoverCard.cardStyle
    val isLoading = ObservableBoolean(false)
    val showRightArrow = discoverCard.showRightArrow

    fun onClick() {
        listener.onDiscoverCardClick(discoverCard.onClickAction)
    }

    fun showLoading(show: Boolean) {
        isLoading.set(show)
    }
}
