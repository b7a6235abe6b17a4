/*
 * Backs a bound layout that turns on the location-finding feature: the click handler stores both
 * the activated and the enabled flag through the repo, then calls the optional listener.
 */
package com.britetix.moments.ui.findmyjabra.enable

import android.view.View
import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.ui.moments.utils.BaseViewModel

class FmjActivateViewModel(showActivateButton: Boolean, private var applicationRepo: ApplicationRepo?, private val listener: Listener? = null) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_fmj_activate
    val buttonVisible = ObservableBoolean(showActivateButton)

    fun onActivateClicked(view: View) {
        // With a null repo both setters are skipped, but the listener still fires.
        applicationRepo?.setFindMyBritetixActivated(true)
        applicationRepo?.setFindMyBritetixEnabled(true)
        listener?.onFmjActivated()
    }

    interface Listener {
        fun onFmjActivated()
    }
}
