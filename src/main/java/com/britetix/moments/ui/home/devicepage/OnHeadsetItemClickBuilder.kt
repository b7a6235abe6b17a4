/*
 * Turns the fields a caller sets in the DSL block into one HeadsetOnItemClick. The caller sets
 * action and throttled and may call headsetInternetRequired, then build() wraps the action in up
 * to two layers: the throttle first, then an optional online check around it.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.ui.util.TimeToken
import com.britetix.moments.util.InternetChecker

/**
 * Builds a headset menu row's click handler, throttled unless turned off and, with
 * headsetInternetRequired, run only while the phone is online.
 */
@HeadsetItemDsl
class OnHeadsetItemClickBuilder(
    private val internetChecker: InternetChecker,
    private val timeToken: TimeToken,
) {

    var action: () -> Unit = {}
    var throttled = true

    /**
     * Null means no online check. A second headsetInternetRequired call replaces the earlier
     * value.
     */
    private var internetRequired: HeadsetInternetRequired? = null

    fun headsetInternetRequired(block: HeadsetInternetRequiredBuilder.() -> Unit) {
        internetRequired = HeadsetInternetRequiredBuilder().apply(block).build()
    }

    /**
     * Reads action, throttled and internetRequired only when called, so they must be set first.
     * Changes made after build() do not reach the returned handler.
     */
    fun build(): HeadsetOnItemClick {
        val throttledAction = if (throttled) timeToken.throttledAction(action) else action
        // The connection is checked on every tap, outside the throttle, so an offline tap runs
        // noInternetAction and never reaches throttledAction.
        val clickAction = internetRequired?.let { required ->
            {
                if (internetChecker.isNetworkConnected()) throttledAction() else required.noInternetAction()
            }
        } ?: throttledAction
        // The second argument is null exactly when headsetInternetRequired was never called.
        return HeadsetOnItemClick(clickAction, internetRequired?.let { InternetRequired(it.noInternetAction) })
    }
}
