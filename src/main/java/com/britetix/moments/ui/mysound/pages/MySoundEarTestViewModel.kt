/*
 * Runs one ear's step of a hearing test screen. It listens to the shared data provider's flow
 * state, earbud connection and wearing-detection streams, and turns them into progress-bar
 * animators plus events sent back to the provider. While this side's test runs, a long linear
 * animator fills both progress bars. Once the flow marks the side complete, both bars get a short
 * animator that jumps to the maximum. If wearing detection is off when first reported, it is
 * switched on for the test and off again on stop or once the left-ear test is done. Taps are
 * forwarded only until the side completes.
 */
package com.britetix.moments.ui.mysound.pages

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Property
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.emulator.EmulatedDevice
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.ui.mysound.MySoundDataProvider
import com.britetix.moments.ui.mysound.MySoundEvent
import com.britetix.moments.ui.mysound.MySoundFlowState
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MySoundEarTestViewModel(
    val side: ToneGenerator.Side,
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: MySoundDataProvider,
    private val deviceProvider: DeviceProvider,
    private val imageResource: ImageManager,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_mysound_ear_test
    /**
     * True only on dev builds with an emulated headset, and worked out once when the view model is
     * built.
     */
    var showBrokenMILink = ObservableBoolean(
        AppInfo.isDevBuild() && HeadsetManager.connectedDevice is EmulatedDevice
    )

    private var tonePlaying = false
    private var completed: Boolean = false
    private var wearingDetection: WearingDetection? = null
    private var wearingDetectionDisabled = false

    /**
     * Either single-earbud state sends the same onlyOneEarbudConnected event. A null or
     * both-connected state sends nothing.
     */
    private fun onEarbudConnectionState(earbudConnectionState: EarbudConnectionState?) {
        if (earbudConnectionState == EarbudConnectionState.OnlyLeftEarbudConnected) {
            dataProvider.onEvent(MySoundEvent.onlyOneEarbudConnected)
        } else if (earbudConnectionState == EarbudConnectionState.OnlyRightEarbudConnected) {
            dataProvider.onEvent(MySoundEvent.onlyOneEarbudConnected)
        } else if (earbudConnectionState == EarbudConnectionState.BothEarbudsConnected) {
            // Nothing to do when both earbuds are connected
        }
    }

    private fun onWearingDetection(wearingDetection: WearingDetection?) {
        wearingDetection ?: return
        // Only the first non-null report is stored, and it records whether detection started out
        // off so disableHeadDetection can restore that later. Later reports are not stored but are
        // still checked below.
        if (this.wearingDetection == null) {
            this.wearingDetection = wearingDetection
            wearingDetectionDisabled = !wearingDetection.enabled
            if (!wearingDetection.enabled) {
                updateHeadDetection(true)
            }
        }
        // Any state where the device does not see both sides, including neither side, is reported
        // as onlyOneEarbudConnected, and only when the device supports detection.
        if (wearingDetection.supported) {
            when (wearingDetection.state) {
                WearingDetection.State.OnlyLeftSideDetected,
                WearingDetection.State.OnlyRightSideDetected,
                WearingDetection.State.NeitherSideDetected -> {
                    dataProvider.onEvent(MySoundEvent.onlyOneEarbudConnected)
                }
                else -> Unit
            }
        }
    }

    private fun updateHeadDetection(enable: Boolean) {
        CoroutineScope(dispatcher).launch {
            // Copies the stored settings with only the enabled flag changed, or builds a new
            // WearingDetection if none has arrived yet. The launch is fire-and-forget on the
            // dispatcher.
            val newWearingDetection = wearingDetection?.copy(enabled = enable) ?: WearingDetection(enabled = enable)
            updateWearingDetection(newWearingDetection)
        }
    }

    /**
     * Turns detection off only if it was off when first seen, so a user who had it on keeps it on.
     */
    private fun disableHeadDetection() {
        if (wearingDetectionDisabled) {
            updateHeadDetection(false)
        }
    }

    /**
     * 1440 steps in total, so the 80000 ms linear animator advances about 18 steps per second.
     */
    val progressMax = 720 + 720

    val progressAnimatorLeft: ObservableField<Animator> = ObservableField()
    val progressAnimatorRight: ObservableField<Animator> = ObservableField()

    val headsetLeftImage: ObservableField<String> = ObservableField()
    val headsetRightImage: ObservableField<String> = ObservableField()

    private val updateWearingDetection =
        UpdateWearingDetectionUseCase(HeadsetManager.deviceProvider)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        observe(dataProvider.flowLiveData, ::onFlowState)
        dataProvider.earbudConnectionState.observe(lifecycleOwner, ::onEarbudConnectionState)
        dataProvider.wearingConnection.observe(lifecycleOwner, ::onWearingDetection)
        // The image lookup runs on the dispatcher. With no connected device, both image fields
        // stay unset.
        CoroutineScope(dispatcher).launch {
            deviceProvider.connectedDevice?.let { pairedDevice ->
                headsetLeftImage.set(
                    imageResource.request(ProductImageType.BASIC_SOLO_LEFT_EAR, pairedDevice)
                )
                headsetRightImage.set(
                    imageResource.request(ProductImageType.BASIC_SOLO_RIGHT_EAR, pairedDevice)
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        disableHeadDetection()
    }

    /**
     * Only the test state for this view's side is acted on, and the other side's state is ignored.
     * LeftEarTestDone disables detection whichever side this view shows.
     */
    private fun onFlowState(state: MySoundFlowState) {
        when {
            state is MySoundFlowState.RightEarTest && side == ToneGenerator.Side.RIGHT -> {
                // Each unfinished state refreshes tonePlaying. The animator is built only once,
                // because beginLongRunningProgressAnimation skips any bar that already has one.
                if (!state.completedRightEarTest) {
                    tonePlaying = state.tonePlaying
                    beginLongRunningProgressAnimation()
                } else {
                    completed = true
                    endProgressAnimation()
                }
            }
            state is MySoundFlowState.LeftEarTest && side == ToneGenerator.Side.LEFT -> {
                if (!state.completedLeftEarTest) {
                    tonePlaying = state.tonePlaying
                    beginLongRunningProgressAnimation()
                } else {
                    completed = true
                    endProgressAnimation()
                }
            }
            state is MySoundFlowState.LeftEarTestDone -> {
                disableHeadDetection()
            }
        }
    }

    fun simulateTestDoneClicked() {
        dataProvider.onEvent(MySoundEvent.simulateTest)
    }

    /**
     * Taps after completion are dropped. ToneFinished(true) goes out at most once per tone,
     * because tonePlaying is cleared here until the next flow state sets it again.
     */
    fun onHeardClicked() {
        if (!completed) {
            dataProvider.onEvent(MySoundEvent.tapWhenYouHearToneButtonClicked)
            if (tonePlaying) {
                tonePlaying = false
                dataProvider.onEvent(MySoundEvent.ToneFinished(true))
            }
        }
    }

    /**
     * Both bars get an animator whatever the side, and an existing animator is kept so repeated
     * flow states do not restart the fill. The animators are only configured here, not started.
     */
    private fun beginLongRunningProgressAnimation() {
        if (progressAnimatorRight.get() == null) {
            val longAnimRight = ObjectAnimator()
            animateProgress(longAnimRight)
            progressAnimatorRight.set(longAnimRight)
        }
        if (progressAnimatorLeft.get() == null) {
            val longAnimLeft = ObjectAnimator()
            animateProgress(longAnimLeft)
            progressAnimatorLeft.set(longAnimLeft)
        }
    }

    private fun animateProgress(anim: ObjectAnimator) {
        anim.setIntValues(0, progressMax)
        anim.interpolator = LinearInterpolator()
        anim.setProperty(ProgressProperty)
        anim.duration = 80000L
    }

    private fun endProgressAnimation() {
        // Cancelling first stops the long animator from writing progress after the bars are
        // swapped.
        progressAnimatorRight.get()?.cancel()
        progressAnimatorLeft.get()?.cancel()

        val anim1 = ObjectAnimator()
        endAnimation(anim1)
        progressAnimatorRight.set(anim1)

        val anim2 = ObjectAnimator()
        endAnimation(anim2)
        progressAnimatorLeft.set(anim2)
    }

    private fun endAnimation(anim: ObjectAnimator) {
        // With a single value, ObjectAnimator starts from the bar's current progress and runs to
        // progressMax over 200 ms.
        anim.setIntValues(progressMax)
        anim.setProperty(ProgressProperty)
        anim.duration = 200
    }

    /**
     * Gives ObjectAnimator direct typed access to ProgressBar.progress.
     */
    private object ProgressProperty : Property<ProgressBar, Int>(
        Int::class.java,
        "progress"
    ) {

        override fun get(`object`: ProgressBar): Int = `object`.progress

        override fun set(progressBar: ProgressBar, progress: Int) {
            progressBar.progress = progress
        }
    }

    fun onBrokenMILinkClicked() {
        // Does nothing unless the connected headset is emulated. Forcing the left-only state makes
        // onEarbudConnectionState send onlyOneEarbudConnected.
        val connectedDevice = HeadsetManager.connectedDevice as? EmulatedDevice ?: return
        connectedDevice.earbudConnectionHandler.setEarbudConnectionState(
            EarbudConnectionState.OnlyLeftEarbudConnected
        )
    }
}
