/*
 * Three-way wakeword status: on, off, or an error.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

sealed class WakewordState {

    object On : WakewordState()

    object Off : WakewordState()

    object Error : WakewordState()
}
