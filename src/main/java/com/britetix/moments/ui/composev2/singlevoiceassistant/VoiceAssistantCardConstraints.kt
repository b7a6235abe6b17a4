/*
 * Constraint lambda that ties the scope to two captured items, pairing f() with switchLayout.b()
 * and a() with voiceAssistantCard.e(), each through v55.a with identical remaining arguments.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.v55
import unnamed.wv1
import unnamed.xv1

private class VoiceAssistantCardConstraints(
    private val switchLayout: xv1,
    private val voiceAssistantCard: xv1,
) : (wv1) -> Unit {
    override fun invoke(constraintScope: wv1) {
        v55.a(
            constraintScope.f(),
            switchLayout.b(),
            0.0f,
            0.0f,
            6,
            null,
        )
        v55.a(
            constraintScope.a(),
            voiceAssistantCard.e(),
            0.0f,
            0.0f,
            6,
            null,
        )
    }
}
