/*
 * Abstract base for a discover-page card, whose subclasses supply the title, styles, click action
 * and arrow flag, plus an optional description, button text and icon resource. CardStyle gives the
 * visual category and OnClickAction names the screen or action that a tap leads to.
 * DiscoverCardViewModel resolves the text wrappers through a ResourceProvider and forwards
 * onClickAction to its listener. getIcon turns the resource id into a Drawable through getDrawable
 * and returns null when no icon is set.
 */
package com.britetix.moments.ui.home.discoverpage

import android.graphics.drawable.Drawable

import com.britetix.moments.ui.util.getDrawable

abstract class DiscoverCard : DiscoverPageItem {
    enum class CardStyle {
        PERMANENT, FEATURE_NOT_TRIED, FEATURE_NEEDING_FOCUS, URGENT
    }

    enum class OnClickAction {
        OPEN_VOICE_ASSISTANT_SCREEN,
        OPEN_FIRMWARE_UPDATE_AVAILABLE_SCREEN,
        OPEN_FIRMWARE_UPDATE_IN_PROGRESS_SCREEN,
        OPEN_REGISTER_DEVICE_SCREEN,
        OPEN_EQUALIZER_SCREEN,
        OPEN_RATE_APP_SCREEN,
        OPEN_MY_SOUND_SCREEN,
        OPEN_MY_CONTROLS_SCREEN,
        OPEN_RATE_DEVICE_SCREEN,
        OPEN_FIND_MY_BRITETIX,
        OPEN_GLOBAL_SETTINGS_SCREEN,
        OPEN_BUY_ONLINE,
        OPEN_USER_MANUAL,
        OPEN_QUICK_START_GUIDE_SCREEN,
        OPEN_NOTIFICATION_SETTINGS,
        OPEN_FFANC_SCREEN,
        OPEN_SEAL_TEST_SCREEN,
        OPEN_VIDEO_TAP,
        OPEN_SPOTIFY_TAP,
        OPEN_SPOTIFY_NOT_INSTALLED,
        OPEN_IN_CALL_EXPERIENCE,
        OPEN_SMART_BUTTON,
        OPEN_CONNECTION_MODE,
        OPEN_MICROPHONE_QUALITY_INDICATOR,
        OPEN_SETTINGS,
        OPEN_WIND_MODE,
        NONE,
    }

    abstract val title: StringWrapper
    abstract val cardStyle: CardStyle
    abstract val buttonStyle: ButtonStyle?
    abstract val onClickAction: OnClickAction
    abstract val showRightArrow: Boolean?

    protected abstract val descriptionTextWrapper: StringWrapper?
    protected abstract val buttonTextWrapper: StringWrapper?
    protected abstract val iconRes: Int?

    fun getButtonText(): StringWrapper? {
        if (buttonTextWrapper == null) return null
        return buttonTextWrapper
    }

    fun getDescription(): StringWrapper? {
        if (descriptionTextWrapper == null) return null
        return descriptionTextWrapper
    }

    fun getIcon(): Drawable? {
        if (iconRes == null) return null
        // iconRes is an abstract property, so Kotlin cannot smart-cast it after the null check and
        // needs the explicit !!.
        return getDrawable(iconRes!!)
    }
}
