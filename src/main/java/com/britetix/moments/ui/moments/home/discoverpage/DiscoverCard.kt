/*
 * Describes one card on the discover page. Subclasses supply protected text wrappers and resource
 * ids, and the public properties expose them. OnClickAction names what a tap on the card should
 * do, and the card's view model maps each action to a screen.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import android.graphics.drawable.Drawable
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.getString

abstract class DiscoverCard : DiscoverPageItem {

    abstract val title: StringWrapper
    protected abstract val descriptionTextWrapper: StringWrapper?
    protected abstract val descriptionRes2: Int?
    protected abstract val iconRes: Int?
    abstract val buttonStyle: ButtonStyle?
    protected abstract val buttonTextWrapper: StringWrapper?
    abstract val onClickAction: OnClickAction?

    enum class OnClickAction {
        OPEN_VOICE_ASSISTANT_SCREEN,
        OPEN_FWU_AVAILABLE_SCREEN,
        OPEN_FWU_IN_PROGRESS_SCREEN,
        OPEN_REGISTER_DEVICE_SCREEN,
        OPEN_RATE_APP_SCREEN,
        OPEN_RATE_DEVICE_SCREEN,
        OPEN_QUICK_START_GUIDE_SCREEN,
        OPEN_FMJ,
        OPEN_GLOBAL_SETTINGS_SCREEN,
        NONE
    }

    val description: StringWrapper?
        get() = descriptionTextWrapper

    val buttonText: StringWrapper?
        get() = buttonTextWrapper

    /**
     * This is evaluated on every read, so the string is looked up each time, and a null
     * descriptionRes2 gives null without any lookup.
     */
    val description2: String?
        get() = descriptionRes2?.getString()

    /**
     * This works the same way as description2: a new lookup on each read, and null when no icon id
     * is set.
     */
    val icon: Drawable?
        get() = iconRes?.getDrawable()
}
