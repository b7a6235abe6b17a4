/*
 * Builds the state for the intro page of the personal sound flow from the constructor inputs: a
 * completed test chooses the button text, info text and button style, and non-null audiogram data
 * chooses the profile title and fills the values list. When a device is connected, its current
 * enabled state and a headset illustration are loaded in background coroutines on the injected
 * dispatcher. Both run after construction, so the bound view first shows the switch off and no
 * image. The music experience switch writes through to the device. The start button hands control
 * back to the data provider.
 */
package com.britetix.moments.ui.mysound.pages

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.mysound.MySoundActivity
import com.britetix.moments.ui.mysound.MySoundDataProvider
import com.britetix.moments.ui.mysound.MySoundEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MySoundIntroViewModel(
    private val deviceProvider: DeviceProvider,
    private val hasCompletedTest: Boolean,
    audiograms: List<Float>?,
    uiEntryPoint: MySoundActivity.MySoundEntryPoint,
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: MySoundDataProvider,
    internal val imageManager: ImageManager,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_mysound_intro

    val entryPoint: ObservableField<MySoundActivity.MySoundEntryPoint> = ObservableField(uiEntryPoint)

    /**
     * True for any non-null list, even an empty one, so the title can show the profile heading
     * while the values list stays empty.
     */
    val hasAudiograms: ObservableBoolean = ObservableBoolean(audiograms != null)

    val title: SingleStringWrapper =
        if (hasAudiograms.get()) SingleStringWrapper(R.string.ms_hdr_your_ms_profile) else SingleStringWrapper(
            R.string.ms_hdr_personalize_experience)
    val isMySoundEnabled: ObservableBoolean = ObservableBoolean(false)
    val isMusicExperienceSwitchClickable: ObservableBoolean = ObservableBoolean(true)

    val buttonText: SingleStringWrapper
    val mySoundInfoText: SingleStringWrapper
    val buttonStyle: ButtonStyle
    val listOfValues: ObservableField<List<Float>> = ObservableField(listOf())
    val headsetImage = ObservableField<Any>()

    init {
        // With no connected device nothing is fetched, so isMySoundEnabled stays false and
        // headsetImage stays null.
        deviceProvider.connectedDevice?.let { connectedDevice ->
            CoroutineScope(dispatcher).launch {
                isMySoundEnabled.set(connectedDevice.mySoundHandler.getMySoundState().enabled)
                headsetImage.set(
                    imageManager.request(ProductImageType.SOUNDWAVE_ILLUSTRATION, connectedDevice)
                )
            }
        }

        if (hasCompletedTest) {
            buttonText = SingleStringWrapper(R.string.ms_btn_repeat_test)
            mySoundInfoText = SingleStringWrapper(R.string.ms_txt_intro2)
            buttonStyle = ButtonStyle.OUTLINED_PRIMARY
        } else {
            buttonText = SingleStringWrapper(R.string.ms_btn_take_test)
            mySoundInfoText = SingleStringWrapper(R.string.ms_txt_intro)
            buttonStyle = ButtonStyle.SOLID_PRIMARY
        }
        // fill data
        if (audiograms != null && audiograms.isNotEmpty() && audiograms.size >= 11) {
            listOfValues.set(
                listOf(
                    audiograms[0],
                    audiograms[1],
                    audiograms[2],
                    audiograms[3],
                    audiograms[4],
                    audiograms[5],
                    audiograms[6],
                    audiograms[7],
                    audiograms[8],
                    audiograms[9],
                    audiograms[10],
                )
            )
        }
    }

    /**
     * The switch is made unclickable at once and becomes clickable again only after the device
     * call returns, so toggles cannot overlap while a write is in flight.
     */
    fun onMusicExperienceChanged(enabled: Boolean) {
        isMusicExperienceSwitchClickable.set(false)
        deviceProvider.connectedDevice?.let { connectedDevice ->
            CoroutineScope(dispatcher).launch {
                connectedDevice.mySoundHandler.setMySoundEnabled(enabled)
                // The local flag is updated only after setMySoundEnabled completes, so the UI
                // reflects the value sent to the device.
                isMySoundEnabled.set(enabled)
                isMusicExperienceSwitchClickable.set(true)
            }
        }
    }

    fun onStartTest() {
        dataProvider.onEvent(MySoundEvent.NextClicked)
    }
}
