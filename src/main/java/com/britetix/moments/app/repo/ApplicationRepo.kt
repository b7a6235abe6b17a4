/*
 * Declares the application-level settings: Find My Britetix activated and enabled flags with
 * change listeners, in-call and volume-alert flags, a push token, country checks, and which map
 * provider and location services to use. In the preferences-backed implementation, listeners live
 * in sets, so a listener is removed only when the same lambda reference is passed back.
 */
package com.britetix.moments.app.repo

interface ApplicationRepo {

    fun addFindMyBritetixActivatedListener(listener: (activated: Boolean) -> Unit)
    fun addFindMyBritetixEnabledListener(listener: (enabled: Boolean) -> Unit)
    fun fromChina(): Boolean
    fun getFindMyBritetixActivated(): Boolean
    fun getFindMyBritetixEnabled(): Boolean
    fun getInCallEnabled(): Boolean
    fun getPushToken(): String?
    fun getFmjVolumeAlertDisplayed(): Boolean
    fun getSupportedMapType(): MapType
    fun isFromCountry(countryCode: String): Boolean
    fun removeFindMyBritetixActivatedListener(listener: (activated: Boolean) -> Unit)
    fun removeFindMyBritetixEnabledListener(listener: (enabled: Boolean) -> Unit)
    fun setFindMyBritetixActivated(activated: Boolean)
    fun setFindMyBritetixEnabled(enabled: Boolean)
    fun setFmjVolumeAlertDisplayed(displayed: Boolean)
    fun setIsInCallEnabled(enabled: Boolean)
    fun setPushToken(token: String)

    fun useDeviceLocationServices(): Boolean

    fun useMapBoxMaps(): Boolean

    /**
     * The preferences-backed implementation only ever returns MAPBOX_NINE_DASH_LINE, GOOGLE or
     * MAPBOX.
     */
    enum class MapType {
        GOOGLE,
        MAPBOX,
        MAPBOX_NINE_DASH_LINE,
        DEFAULT,
        NONE
    }
}
