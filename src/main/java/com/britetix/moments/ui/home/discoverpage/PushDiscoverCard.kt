/*
 * Describes a pushed discover card's content, image, button and feature type. buttonText exposes
 * the protected button wrapper publicly and is null when no wrapper is set.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.ui.pushnotification.FlurryFeatureType

abstract class PushDiscoverCard : DiscoverPageItem {
    abstract val id: Int
    abstract val title: String
    abstract val description: String
    abstract val imgUrl: String?
    abstract val buttonStyle: ButtonStyle
    protected abstract val buttonTextWrapper: StringWrapper?
    abstract val featureType: FlurryFeatureType

    val buttonText: StringWrapper?
        get() = if (buttonTextWrapper == null) {
            null
        } else {
            buttonTextWrapper
        }
}
