/*
 * Backs a five-band equalizer shown either as a small widget or as a full screen, with the layout
 * chosen by Configuration. Between onStart and onStop it listens to the data provider. Each
 * equalizer update refreshes the observable gain list and fills the band headers once; a null
 * equalizer or a missing gain list closes the screen through the listener. Band drags and the
 * reset button send new gain lists back through the provider, and graph and reset use are logged
 * to analytics only in the widget configuration.
 */
package com.britetix.moments.ui.moments.equalizer

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AdvancedEqualizerWidgetUsedEvent
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.customviews.equalizer.EqualizerView
import com.britetix.moments.ui.moments.test.models.features.MusicEqualizer
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.EventThrottler
import com.britetix.moments.ui.moments.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdvancedEqualizerViewModel(
    private val dataProvider: AdvancedEqualizerDataProvider,
    private val listener: Listener,
    val configuration: Configuration,
    private val momentsEngine: MomentsEngine

) : BaseViewModel(), EqualizerView.Listener {

    enum class Configuration(@LayoutRes val layout: Int) {
        WIDGET(R.layout.view_small_equalizer),
        SCREEN(R.layout.view_large_equalizer)
    }

    interface Listener {
        fun closeScreen()
    }

    private var musicEqualizer: MusicEqualizer? = null

    private val analyticsThrottler = EventThrottler()
    private val updateThrottler = EventThrottler()
    /**
     * Seeded with BAND_COUNT zeros so bindings have one value per band before the first update
     * arrives.
     */
    val gainPercentages = ObservableArrayList<Int>().apply {
        this.addAll(List(BAND_COUNT) { 0 })
    }
    val headerViewModels = ObservableArrayList<EqualizerHeaderViewModel>()

    override val bindingLayoutRes: Int = configuration.layout

    val bandCount = BAND_COUNT

    companion object {
        private const val BAND_COUNT = 5
    }

    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges(::onEqualizerChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    override fun onEqualizerBandChanged(bandIndex: Int, dbGainPercentage: Int) {
        log("bandIndex: $bandIndex, dbGainPercentage: $dbGainPercentage")
        // The whole body runs only when the throttler lets the event through. The analytics part
        // is launched on the main dispatcher, while the gain update below runs immediately.
        updateThrottler.throttleEvent {
            GlobalScope.launch(Dispatchers.Main) {
                // Reads the selected moment through the bridge type, not the moment cached by the
                // data provider.
                val moment = (momentsEngine as MomentsEngineBridge).getSelectedMoment()
                moment?.let {
                    if (configuration == Configuration.WIDGET) {
                        // A second throttler controls the analytics event separately from the gain
                        // updates.
                        analyticsThrottler.throttleEvent {
                            Analytics.logAdvancedEqualizerWidgetUsed(
                                momentId = it.id,
                                origin = AdvancedEqualizerWidgetUsedEvent.Origin.GRAPH
                            )
                        }
                    }
                }
            }
            // The stored gains are copied before one band is changed. For example, gains
            // [10,20,30,40,50] with bandIndex 2 and value 75 send [10,20,75,40,50].
            musicEqualizer?.let {
                dataProvider.updateMusicEqualizerGainPercentages(
                    musicEqualizer?.gainPercentages?.toMutableList()
                        ?.also { it[bandIndex] = dbGainPercentage } ?: emptyList()
                )
            }
        }
    }

    private fun onEqualizerChanged(musicEqualizer: MusicEqualizer?) {
        // If there is no equalizer or no gain list, the screen closes and the earlier gains and
        // headers stay as they were.
        val gainPercentages = musicEqualizer?.gainPercentages ?: run {
            listener.closeScreen()
            return
        }
        this.musicEqualizer = musicEqualizer
        // The list is replaced whole, and its length is not checked against BAND_COUNT.
        this.gainPercentages.clear()
        this.gainPercentages.addAll(gainPercentages)
        // Headers are built once, from the first update that has them. If bandFrequencies is null,
        // the list stays empty and the next update tries again.
        if (headerViewModels.isEmpty()) {
            musicEqualizer?.let {
                headerViewModels.addAll(
                    it.bandFrequencies?.map { EqualizerHeaderViewModel(it) } ?: emptyList()
                )
            }
        }
    }

    fun onResetClicked(view: View) {
        if (configuration == Configuration.WIDGET) {
            dataProvider.logResetPressed()
        }
        // Sends one zero per stored gain, so [10,-5,0,30,20] becomes [0,0,0,0,0]. Nothing is sent
        // before the first equalizer arrives.
        musicEqualizer?.let {
            dataProvider.updateMusicEqualizerGainPercentages(
                musicEqualizer?.gainPercentages?.map { 0 } ?: emptyList()
            )
        }
    }
}
