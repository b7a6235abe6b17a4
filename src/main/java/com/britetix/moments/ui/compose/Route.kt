/*
 * Route names used as navigation destination strings.
 */
package com.britetix.moments.ui.compose

/**
 * Application route.
 */
object Route {
    const val MAIN = "main"
    const val SOUND_MODE = "soundMode"
    const val CONSENT = "consent"
    const val CONSENT_NECESSARY = "consent_necessary"
    const val CONSENT_STATISTICS = "consent_statistics"
}
