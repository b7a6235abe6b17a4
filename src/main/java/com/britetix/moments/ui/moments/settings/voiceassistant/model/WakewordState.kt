/*
 * Wakeword status with three data-free objects: on, off and error.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

sealed class WakewordState {
    object On : WakewordState()
    object Off : WakewordState()
    object Error : WakewordState()
}
