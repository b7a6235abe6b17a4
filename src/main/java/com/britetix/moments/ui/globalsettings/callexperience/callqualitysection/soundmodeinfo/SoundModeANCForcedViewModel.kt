/*
 * Shows a fixed informational view, supplying only the layout to bind and holding no state of its
 * own.
 */
package com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.soundmodeinfo

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class SoundModeANCForcedViewModel(
    lifecycleOwner: LifecycleOwner
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_sound_mode_anc_forced
}
