/*
 * Either moments cannot be switched, or they can, and Supported then carries the HeadsetButton
 * that switches them.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

sealed class MomentSwitchSupport {
    object NotSupported : MomentSwitchSupport()

    data class Supported(
        val momentSwitcherButton: HeadsetButton
    ) : MomentSwitchSupport()
}
