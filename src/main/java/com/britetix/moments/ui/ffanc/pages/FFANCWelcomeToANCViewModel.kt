package com.britetix.moments.ui.ffanc.pages

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.ffanc.FFANCControllerAndDataProvider
import com.britetix.moments.ui.ffanc.FFANCEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class FFANCWelcomeToANCViewModel(
    lifecycleOwner: LifecycleOwner,
    private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_ff_anc_welcome_to_anc

    /**
     * Only forwards ImReady to the controller; this view model keeps no state of its own.
     */
    fun onImReadyButtonClicked() {
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.ImReady)
    }
}
