/*
 * Fixed Alexa feature switches; only fakeAlexaDeviceEnabled can change at runtime.
 */
package com.britetix.moments.alexalib

class FeatureToggles {
    object Alexa {

        fun isTrueScoReadyEnabled() = false

        fun isAlexaEnabled() = true

        var fakeAlexaDeviceEnabled = false

        fun namedTimersAndRemindersEnabled() = true
    }
}
