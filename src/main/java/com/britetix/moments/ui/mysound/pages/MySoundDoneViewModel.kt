/*
 * Backs the page shown after an ear test: it records whether the left-ear test is done and loads
 * left and right ear product images for the connected device into observable fields that the
 * layout binds to.
 */
package com.britetix.moments.ui.mysound.pages

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.ui.mysound.MySoundDataProvider
import com.britetix.moments.ui.mysound.MySoundFlowState
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MySoundDoneViewModel(
    val side: ToneGenerator.Side,
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: MySoundDataProvider,
    private val deviceProvider: DeviceProvider,
    private val imageResource: ImageManager,
    dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_mysound_done
    val headsetLeftImage = ObservableField<Any>()
    val headsetRightImage = ObservableField<Any>()
    val isLeftTestDone = ObservableBoolean()

    init {
        // Loads the left and right ear images for the connected device.
        CoroutineScope(dispatcher).launch {
            // With no connected device the coroutine ends early, leaving both images null and
            // isLeftTestDone false.
            val device = deviceProvider.connectedDevice ?: return@launch
            // Read once from the flow state at load time and not updated later.
            isLeftTestDone.set(dataProvider.flowState is MySoundFlowState.LeftEarTestDone)
            // The requests run one after the other, so the right image is set only after the left
            // one has returned.
            val headsetLeft = imageResource.request(ProductImageType.BASIC_SOLO_LEFT_EAR, device)
            headsetLeftImage.set(headsetLeft)
            val headsetRight = imageResource.request(ProductImageType.BASIC_SOLO_RIGHT_EAR, device)
            headsetRightImage.set(headsetRight)
        }
    }
}
