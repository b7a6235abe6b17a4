/*
 * Drives the fit-test page from the controller's SealTestInfo updates. Each progress stage becomes
 * bound flags, result text for each earbud, and retry state. On creation it fetches left and right
 * earbud images on the given dispatcher, starts observing the info LiveData, and turns the
 * animation on. The retry button sends TryAgain and resets the success colours and animation, and
 * the next STARTED update sets the testing text again.
 */
package com.britetix.moments.ui.sealtest.pages

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.ui.sealtest.SealTestController
import com.britetix.moments.ui.sealtest.SealTestEvent
import com.britetix.moments.ui.sealtest.SealTestInfo
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SealTestFitTestViewModel(
    lifecycleOwner: LifecycleOwner,
    headsetRepo: HeadsetRepo,
    private val sealTestController: SealTestController,
    private val imageManger: ImageManager,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_seal_test_fit_test

    /**
     * Set to true only for an earbud that passed while the other did not; when both pass, both
     * flags stay false.
     */
    val leftShowSuccessColor = ObservableBoolean(false)
    val rightShowSuccessColor = ObservableBoolean(false)
    /**
     * Copied unchanged from every info update, whatever the progress stage.
     */
    val progressCounter = ObservableInt()
    val leftEarbudTestDescriptionText = ObservableField<String>()
    val rightEarbudTestDescriptionText = ObservableField<String>()
    val showRetryButton = ObservableBoolean(false)
    /**
     * Cleared when retry is tapped and set again only on a RESULT_COMPUTED result that is not a
     * double pass.
     */
    val retryEnabled = ObservableBoolean(true)
    /**
     * Filled from imageManger.request once the product id resolves; otherwise they stay null.
     */
    val headsetLeftImage = ObservableField<String>()
    val headsetRightImage = ObservableField<String>()
    /**
     * True on creation and after a retry. RESULT_COMPUTED, ENDED, CANCELED and MODE_INACTIVE set
     * it to false.
     */
    var startAnmiation = ObservableBoolean(false)

    private val sealTestInfoLiveDataObserver = Observer { info: SealTestInfo ->
        applySealTestInfo(info)
    }

    init {
        CoroutineScope(dispatcher).launch {
            // fromPid returns null for an unknown id; the coroutine then returns without setting
            // either image.
            val productId = DeviceProductId.fromPid(headsetRepo.lastConnectedHeadsetProductId.toInt())
                ?: return@launch
            headsetLeftImage.set(imageManger.request(ProductImageType.BASIC_SOLO_LEFT_EAR, productId))
            headsetRightImage.set(imageManger.request(ProductImageType.BASIC_SOLO_RIGHT_EAR, productId))
        }
        // Updates reach applySealTestInfo only while lifecycleOwner is active.
        sealTestController.sealTestInfoLiveData.observe(lifecycleOwner, sealTestInfoLiveDataObserver)
        startAnmiation.set(true)
    }

    private fun applySealTestInfo(info: SealTestInfo) {
        progressCounter.set(info.progressCounter)
        when (info.sealTestStatus.progress) {
            SealTestProgress.MODE_ACTIVE -> {
                showRetryButton.set(false)
            }
            // A new run clears the success colours and the retry button and shows the testing text
            // on both sides.
            SealTestProgress.STARTED -> {
                showRetryButton.set(false)
                leftShowSuccessColor.set(false)
                rightShowSuccessColor.set(false)
                leftEarbudTestDescriptionText.set(getString(R.string.ft_test_testing))
                rightEarbudTestDescriptionText.set(getString(R.string.ft_test_testing))
            }
            SealTestProgress.RESULT_COMPUTED -> {
                startAnmiation.set(false)
                // When both earbuds pass, text and colours are cleared, retry is hidden, and the
                // method returns before retryEnabled is touched.
                if (info.sealTestStatus.leftResult == SealTestResult.PASSED &&
                    info.sealTestStatus.rightResult == SealTestResult.PASSED
                ) {
                    leftShowSuccessColor.set(false)
                    rightShowSuccessColor.set(false)
                    leftEarbudTestDescriptionText.set("")
                    rightEarbudTestDescriptionText.set("")
                    showRetryButton.set(false)
                    return
                }
                // Example: left PASSED and right FAILED gives a left success colour with pass
                // text, fail text on the right, and retry shown and enabled. An UNDEFINED result
                // gives empty text.
                val resultLeft = when (info.sealTestStatus.leftResult) {
                    SealTestResult.PASSED -> {
                        leftShowSuccessColor.set(true)
                        getString(R.string.ft_test_result_pass)
                    }
                    SealTestResult.FAILED -> getString(R.string.ft_test_result_fail)
                    SealTestResult.UNDEFINED -> ""
                }
                leftEarbudTestDescriptionText.set(resultLeft)
                val resultRight = when (info.sealTestStatus.rightResult) {
                    SealTestResult.PASSED -> {
                        rightShowSuccessColor.set(true)
                        getString(R.string.ft_test_result_pass)
                    }
                    SealTestResult.FAILED -> getString(R.string.ft_test_result_fail)
                    SealTestResult.UNDEFINED -> ""
                }
                rightEarbudTestDescriptionText.set(resultRight)
                showRetryButton.set(true)
                retryEnabled.set(true)
            }
            // ENDED only stops the animation and keeps any result text on screen.
            SealTestProgress.ENDED -> {
                startAnmiation.set(false)
            }
            // CANCELED clears both texts but leaves the colours and the retry visibility as they
            // were.
            SealTestProgress.CANCELED -> {
                startAnmiation.set(false)
                leftEarbudTestDescriptionText.set("")
                rightEarbudTestDescriptionText.set("")
            }
            SealTestProgress.MODE_INACTIVE -> {
                startAnmiation.set(false)
            }
        }
    }

    /**
     * Disabling retry first blocks repeat taps until the next result. The result texts stay until
     * the next STARTED update replaces them.
     */
    fun onTryAgainButtonClicked() {
        retryEnabled.set(false)
        sealTestController.onEvent(SealTestEvent.TryAgain)
        leftShowSuccessColor.set(false)
        rightShowSuccessColor.set(false)
        startAnmiation.set(true)
    }
}
