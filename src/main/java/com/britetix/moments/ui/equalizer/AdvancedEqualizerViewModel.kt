/*
 * Backs an equalizer view in either a small widget layout or a full-screen layout, and mirrors the
 * headset's music equalizer into observable lists that the layout binds to. Equalizer values come
 * in through the observed live data, which refreshes the per-band gains, the all-flat flag and,
 * only once, the frequency headers. User edits go the other way: a band drag or a reset builds a
 * modified copy of the current equalizer and hands it to the update use case on a background
 * coroutine. The bound lists themselves change only when the live data emits again.
 */
package com.britetix.moments.ui.equalizer

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AdvancedEqualizerWidgetUsedEvent
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.ui.equalizer.view.EqualizerView
import com.britetix.moments.ui.util.Container
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdvancedEqualizerViewModel(
    lifecycleOwner: LifecycleOwner,
    private val container: Container,
    private val musicEqualizerLiveData: MusicEqualizerLiveData,
    private val updateMomentMusicEqualizer: UpdateMusicEqualizerUseCase,
    private val listener: Listener,
    val configuration: Configuration,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), EqualizerView.Listener {

    fun interface Listener {
        fun closeScreen()
    }

    /**
     * Each mode picks the layout that is inflated for binding, and WIDGET also turns on analytics
     * logging for band changes.
     */
    enum class Configuration(@LayoutRes val layout: Int) {
        WIDGET(R.layout.view_small_equalizer),
        SCREEN(R.layout.view_large_equalizer)
    }

    override val bindingLayoutRes = configuration.layout
    val bandCount = BAND_COUNT
    /**
     * Starts as BAND_COUNT zeros so the bound view has a value for each band before the first
     * emission, and is replaced wholesale on each update.
     */
    val gainPercentages = ObservableArrayList<Int>()
    /**
     * True when every band gain is zero, which also holds for an empty gain list.
     */
    val defaultGain = ObservableBoolean()
    val headerViewModels = ObservableArrayList<EqualizerHeaderViewModel>()

    private val analyticsThrottler = EventThrottler()
    private val updateThrottler = EventThrottler()

    /**
     * Read fresh on each access, so edits start from the latest emitted equalizer, and do nothing
     * while it is null.
     */
    private val musicEqualizer get() = musicEqualizerLiveData.value

    init {
        gainPercentages.addAll(List(BAND_COUNT) { 0 })
        observe(musicEqualizerLiveData) { equalizer ->
            handleEqualizerUpdate(equalizer)
        }
    }

    private fun onEqualizerChanged(musicEqualizer: MusicEqualizer?) {
        val equalizerGainPercentages = musicEqualizer?.gainPercentages
        if (equalizerGainPercentages != null) {
            gainPercentages.clear()
            gainPercentages.addAll(equalizerGainPercentages)
            defaultGain.set(equalizerGainPercentages.all { it == 0 })
            // Headers are built only from the first emission that has gains, so later changes to
            // the band frequencies are not shown.
            if (headerViewModels.isEmpty()) {
                headerViewModels.addAll(
                    musicEqualizer?.bandFrequencies?.map {
                        EqualizerHeaderViewModel(it.toLong())
                    } ?: listOf()
                )
            }
        } else {
            // A non-null equalizer without gains closes the screen, while a null equalizer never
            // gets here because handleEqualizerUpdate drops it.
            listener.closeScreen()
        }
    }

    override fun onEqualizerBandChanged(bandIndex: Int, dbGainPercentage: Int) {
        log("bandIndex: $bandIndex, dbGainPercentage: $dbGainPercentage")
        // Device writes and widget analytics each go through their own throttler instance.
        updateThrottler.throttleEvent {
            if (configuration == Configuration.WIDGET) {
                analyticsThrottler.throttleEvent {
                    Analytics.logAdvancedEqualizerWidgetUsed(AdvancedEqualizerWidgetUsedEvent.Origin.GRAPH)
                    musicEqualizer?.let { Analytics.logFeatureUsed(it) }
                }
            }
            musicEqualizer?.copy()?.apply {
                // Inside apply this resolves to the copy's gains, not to the view model's
                // observable list, and an empty or null list skips the write entirely.
                val equalizerGains = gainPercentages
                if (equalizerGains.isNullOrEmpty()) return@throttleEvent
                // bandIndex must lie within the list; for example, gains [0,10,0,0,0] with
                // bandIndex 1 and 25 become [0,25,0,0,0].
                val newEqualizerGains = equalizerGains.toMutableList().apply {
                    set(bandIndex, dbGainPercentage)
                }
                gainPercentages = newEqualizerGains

                CoroutineScope(dispatcher).launch {
                    updateMomentMusicEqualizer(this@apply, container.settingChangeOrigin)
                }
            }
        }
    }

    fun onResetClicked() {
        musicEqualizer?.let { currentEqualizer ->
            val resetGains = musicEqualizer?.gainPercentages?.map { 0 }?.toMutableList() ?: listOf()
            val updatedMusicEqualizer = currentEqualizer.copy(gainPercentages = resetGains)
            CoroutineScope(dispatcher).launch {
                updateMomentMusicEqualizer(updatedMusicEqualizer, container.settingChangeOrigin)
            }
        }
    }

    private fun handleEqualizerUpdate(equalizer: MusicEqualizer?) {
        // Null emissions are ignored here, so the screen stays open when the equalizer goes away
        // entirely.
        equalizer?.let(::onEqualizerChanged) ?: return
    }

    companion object {
        private const val BAND_COUNT = 5
    }
}
