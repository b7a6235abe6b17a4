/*
 * Stateless semantics lambda that passes the fixed string "EnableVoiceAssistantSwitch" to yna.h0.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.boa
import unnamed.yna

private object EnableSwitchTestTag : (boa) -> Unit {
    override fun invoke(semantics: boa) {
        yna.h0(semantics, "EnableVoiceAssistantSwitch")
    }
}
