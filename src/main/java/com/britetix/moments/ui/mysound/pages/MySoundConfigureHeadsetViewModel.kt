/*
 * Drives the screen shown while a hearing profile is analysed. Construction sets the audiogram
 * values and the device name, then starts timers that step the header and texts through receiving,
 * analysing low, mid and high, and finally the done screen. The layout binds to the observable
 * fields. onDone hands control back to the data provider as a NextClicked event.
 */
package com.britetix.moments.ui.mysound.pages

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.mysound.MySoundDataProvider
import com.britetix.moments.ui.mysound.MySoundEvent
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import java.util.Timer
import kotlin.concurrent.timerTask

class MySoundConfigureHeadsetViewModel(
    private val dataProvider: MySoundDataProvider,
    lifecycleOwner: LifecycleOwner
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_mysound_configure_headset
    val listOfValues = ObservableField<List<Any>>()
    var showDoneScreen = ObservableBoolean()
    var headerText = ObservableField(getString(R.string.ms_hdr_wait))
    var textInformation = ObservableField(getString(R.string.ms_profile_anal_data_receiving_hdr))
    var textDescription = ObservableField(getString(R.string.ms_profile_anal_data_receiving_txt))
    val infoText = ObservableField<SingleStringWrapper>()
    init {
        setValuesAndStartAnimation()
        val device = HeadsetManager.deviceProvider.connectedDevice
        val deviceName = device?.infoHandler?.productName
        infoText.set(SingleStringWrapper(R.string.ms_profile_saved_hdr, deviceName.toString()))
    }
    // Steps the texts through the analysis stages, then shows the done screen.
    private fun setValuesAndStartAnimation() {
        val listOfValues = dataProvider.valuesForAudioGram ?: emptyList()
        // Audiograms with fewer than ten values leave listOfValues unset; a null provider list
        // becomes empty and is skipped the same way.
        if (listOfValues.size >= 10) {
            this.listOfValues.set(listOfValues)
        }
        // Each stage gets its own non-daemon Timer with a delay counted from construction, so the
        // texts change at 2.5, 4.5 and 6 seconds and the done screen appears at 8.5 seconds; the
        // tasks run on timer threads, not the main thread.
        Timer("changeText", false).schedule(timerTask {
            textInformation.set(getString(R.string.ms_profile_anal_data_analyzing_hdr))
            textDescription.set(getString(R.string.ms_profile_anal_data_analyzing_low))
        }, 2500)
        Timer("changeText", false).schedule(timerTask {
            textInformation.set(getString(R.string.ms_profile_anal_data_analyzing_hdr))
            textDescription.set(getString(R.string.ms_profile_anal_data_analyzing_mid))
        }, 4500)
        Timer("changeText", false).schedule(timerTask {
            textInformation.set(getString(R.string.ms_profile_anal_data_analyzing_hdr))
            textDescription.set(getString(R.string.ms_profile_anal_data_analyzing_high))
        }, 6000)
        Timer("showDoneScreen", false).schedule(timerTask {
            headerText.set(getString(R.string.ms_profile_done_hdr))
            showDoneScreen.set(true)
        }, 8500)
    }

    /**
     * Only reports the click; which page follows is decided by the data provider.
     */
    fun onDone() {
        dataProvider.onEvent(MySoundEvent.NextClicked)
    }
}
