/*
 * Binds a static layout whose only action forwards FFANCEvent.GoToMyControls to the shared FFANC
 * controller; the page keeps no state of its own.
 */
package com.britetix.moments.ui.ffanc.pages

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.ffanc.FFANCControllerAndDataProvider
import com.britetix.moments.ui.ffanc.FFANCEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class FFANCNoButtonsAvailableViewModel(lifecycleOwner: LifecycleOwner, private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider) : LifecycleViewModel(lifecycleOwner) {
    // Properties
    // ----------
    override val bindingLayoutRes = R.layout.view_ff_anc_no_buttons_available

    // Events
    // ------
    fun onGoToMyControls() {
        // The page does no navigation itself; the controller handles the event.
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.GoToMyControls)
    }
}
