/*
 * Shows the fitting instructions before the test and gates the next step on earbud state. While
 * the page is alive, it observes the earbud connection state through the given lifecycle owner and
 * records whether both earbuds are connected. On next, a true wireless device with a missing
 * earbud gets an OK dialog instead of advancing. Otherwise a single NextClicked event is sent and
 * the observer is detached.
 */
package com.britetix.moments.ui.mysound.pages

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.ui.mysound.MySoundDataProvider
import com.britetix.moments.ui.mysound.MySoundEvent
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class MySoundPrepareViewModel(
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: MySoundDataProvider
) : LifecycleViewModel(lifecycleOwner) {
    /**
     * Set once and never reset, so repeated taps send NextClicked only once.
     */
    private var proceeding = false

    /**
     * Starts false, so tapping next before the first state arrives proceeds without a warning.
     */
    private var warnWearBothEarbuds = false

    override val bindingLayoutRes: Int = R.layout.view_mysound_prepare

    /**
     * Chosen once at construction from the device type; it does not change later.
     */
    var fitString: String = if (dataProvider.isTrueWireless) {
        getString(R.string.ms_txt_to_fit_earbuds)
    } else {
        getString(R.string.ms_txt_to_fit_headset)
    }

    private val earbudStateObserver = Observer<EarbudConnectionState?> { earbudState ->
        warnWearBothEarbuds = earbudState != EarbudConnectionState.BothEarbudsConnected
    }

    init {
        dataProvider.earbudConnectionState.observe(lifecycleOwner, earbudStateObserver)
    }

    private fun proceed() {
        if (!proceeding) {
            proceeding = true
            dataProvider.earbudConnectionState.removeObserver(earbudStateObserver)
            dataProvider.onEvent(MySoundEvent.NextClicked)
        }
    }

    fun onNext(view: View) {
        val context = view.context
        // Devices that are not true wireless always proceed, whatever the earbud state.
        if (!dataProvider.isTrueWireless || !warnWearBothEarbuds) {
            proceed()
        } else {
            DialogHelper.showOkDialog(context, null, R.string.ms_wear_both_earbuds)
        }
    }
}
