/*
 * Pairs a VoiceAssistant with a nullable connection status, which Status.fromId decodes from an
 * integer id.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant

import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

class VoiceAssistantStatus(
    val voiceAssistant: VoiceAssistant,

    val status: Status?
) {

    enum class Status(val id: Int) {

        NOT_SUPPORTED(0),

        CONNECTED(1),

        NOT_CONNECTED(2);

        companion object {

            /**
             * Scans the three constants in turn. An id outside 0..2, such as 5, gives null instead
             * of throwing.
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
