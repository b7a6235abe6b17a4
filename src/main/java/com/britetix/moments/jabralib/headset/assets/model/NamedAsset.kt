/*
 * Lists the assets callers can request by name; key gives the string sent to the SDK.
 */
package com.britetix.moments.jabralib.headset.assets.model

enum class NamedAsset {
    HERO_IMAGE,
    UPDATE_STEPS,
    PAIRING_ANIMATION,
    TYPE_APPROVAL,
    Placeholders,
    USER_GUIDE,
    PROMOTION_VIDEO,
    ;

    /**
     * Returns the api name
     */
    fun key(): String = this.name
}
