/*
 * Base for analytics events: each subclass fixes one Type constant, either as an overriding
 * property or through its constructor, and consumers can switch on that constant to tell events
 * apart.
 */
package com.britetix.moments.analytics.events

/**
 * Holds no state of its own; subclasses add whatever fields their event needs, such as product
 * name and firmware version.
 */
abstract class AnalyticsEvent {
    /**
     * Most subclasses assign this with an initializer, so every instance of such a class reports
     * the same constant; AnalyticsConsentReadMoreEvent instead receives it per instance.
     */
    abstract val type: Type

    companion object {

        /**
         * Declared inside the companion object, so it is referenced as
         * AnalyticsEvent.Companion.Type, which is why subclasses import that path. Constants carry
         * no payload, and ordinals follow declaration order, so inserting or reordering entries
         * shifts the ordinal of later constants for any code that stores them.
         */
        enum class Type {
            APP_STARTED,
            DEVICE_CONNECT,
            CONFIGURATION_USED,
            ACTIVITY_WIDGET_STARTED,
            ACTIVITY_WIDGET_ENDED,
            FIRMWARE_UPDATE_CANCELED,
            CONNECTION_ERROR,
            IN_CALL_SETTINGS_PANEL_USED,
            EQUALIZER_PRESET_WIDGET_USED,
            AMBIENCE_WIDGET_USED,
            SOUNDSCAPE_WIDGET_USED,
            BRITETIX_SERVICE_ERROR,
            BRITETIX_SERVICE_USAGE,
            ADVANCED_EQUALIZER_WIDGET_USED,
            MOMENT_CHANGED,
            NOTIFICATION_USED,
            FIRMWARE_UPDATE_CHECKED,
            DEVICE_DISCONNECT,
            FMJ_FIRST_TIME_ENTERED,
            FIND_MY_BRITETIX_USED,
            FIRMWARE_UPDATE_ENTERED,
            QUICK_START_CLICKED,
            SMART_SOUND_ACTIVATED,
            SMART_SOUND_DEACTIVATED,
            QSG_OPENED,
            QSG_HOTSPOTS_LOADED,
            QSG_HOTSPOT_CLICKED,
            QSG_GO_TO_TOP_CLICKED,
            QSG_CLOSED,
            APP_BACKGROUNDED,
            APP_FOREGROUNDED,

            EARBUD_CONNECTION_STATUS,
            MYSOUND_EQUALIZER_SELECTED,
            MYSOUND_FLOW_COMPLETED,
            MYSOUND_FLOW_ABONDONED,
            MYCONTROL_REVERT_TO_DEFAULT,

            MYCONTROL_BUTTON_CHANGED,

            FF_ANC_ACTIVATED,
            FF_ANC_NOT_ACTIVATED,
            FF_ANC_PERSONALIZED,
            SOUND_MODE_LOOP_CHANGED,

            AMBIENCE_MODE_CONFIGURATION_USED,
            FIT_TEST_COMPLETED,
            FIT_TEST_RESULT_ADJUSTMENT_NEEDED,
            FIT_TEST_RESULT_PERFECT_FIT,

            VIDEO_DEVICE_CONNECTED,
            VIDEO_DEVICE_CONNECTED_FAILED,
            VIDEO_DEVICE_TAB_ACTIVATED,
            VIDEO_SCREEN_APPEARANCES,
            VIDEO_SCREEN_DUAL_STREAM,
            VIDEO_DEVICE_FAQ_PRESSED,
            VIDEO_DEVICE_PAN_TILT_ZOOM,
            VIDEO_DEVICE_MANUAL_PRESSED,
            VIDEO_DEVICE_VIDEO_MODE_CHANGED,
            VIDEO_DEVICE_VOLUME_ADJUSTED,
            VIDEO_DEVICE_PRESET_SELECTED,
            VIDEO_DEVICE_PRESET_CHANGED,

            IN_CALL_WIDGET_ENABLED,
            BUY_BRITETIX_ONLINE_CLICKED,
            ASSET_SERVICE_REQUEST,

            SPOTIFY_TAP_SCREEN_APPEARANCE,
            SPOTIFY_TAP_TOGGLED,

            SPATIAL_SOUND_TOGGLED,
            SPATIAL_SOUND_HEAD_TRACKING_TOGGLED,

            WIND_MODE_TOGGLED,
            WIND_MODE_SCREEN_APPEARANCE,

            APP_BANNER,

            ANALYTICS_CONSENT,
            ANALYTICS_CONSENT_READ_MORE_STATISTICS,
            ANALYTICS_CONSENT_READ_MORE_PRIVACY_POLICY,
            ANALYTICS_CONSENT_READ_MORE_REQUIRED,
            MOMENT_USED,
            MOMENT_SETTING_CHANGED
        }
    }
}
