/*
 * Pairs a VoiceAssistant with a nullable wake-word status, which Status.fromId decodes from an
 * integer id.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant

import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

class WakewordStatus(
    val voiceAssistant: VoiceAssistant,

    val status: Status?
) {

    enum class Status(val id: Int) {

        NOT_SUPPORTED(0),

        ON(1),

        OFF(2);

        companion object {

            /**
             * Any id other than 0, 1 or 2 returns null, so callers must handle an unknown value.
             */
            fun fromId(id: Int): Status? {
                for (status in values()) {
                    if (status.id == id) {
                        return status
                    }
                }
                return null
            }
        }
    }
}
