/*
 * Runs the seal test flow by swapping the active page view model whenever the controller publishes
 * a new flow state. The flow-state LiveData is observed for the lifetime of lifecycleOwner. Each
 * state stops the outgoing page, builds a fresh intro, fit-test or done page, sets the close and
 * back button flags, and stores the page in currentView. Back presses and the back and skip
 * buttons only send events to the controller; the back handlers also set a flag that the next
 * state change reads to choose the back animation.
 */
package com.britetix.moments.ui.sealtest

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.sealtest.pages.SealTestDoneViewModel
import com.britetix.moments.ui.sealtest.pages.SealTestFitTestViewModel
import com.britetix.moments.ui.sealtest.pages.SealTestIntroViewModel
import com.britetix.moments.ui.util.viewmodels.ViewModel

class SealTestViewModel(
    lifecycleOwner: LifecycleOwner,
    private val sealTestUiEntryPoint: SealTestActivity.SealTestUiEntryPoint,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    headsetRepo: HeadsetRepo,
    listener: BaseMenuViewModel.Listener,
    private val sealTestController: SealTestController,
    imageManager: ImageManager,
) : BaseMenuViewModel(
    lifecycleOwner = lifecycleOwner,
    baseMenuComponent = baseMenuComponent,
    popOnDisconnect = popOnDisconnect,
    listener = listener,
) {
    /**
     * Set by both back handlers and reset by the next handleFlowState call, so only one page
     * transition plays the back animation.
     */
    private var hasClickedOnBack = false
    var showCloseButton = ObservableBoolean(false)
    var showBackButton = ObservableBoolean(true)
    /**
     * Holds the page bound into the layout; it stays null until the first flow state arrives and
     * is replaced on every state after that.
     */
    var currentView = ObservableField<ViewModel>()
    var showBackAnimation = ObservableBoolean(false)
    override val bindingLayoutRes: Int = R.layout.view_seal_test

    /**
     * Null states are skipped. The dependencies captured from the constructor are passed through
     * so each new page can be built with them.
     */
    private val flowStateLiveDataObserver = Observer { flowState: SealTestFlowState? ->
        flowState?.let { handleFlowState(lifecycleOwner, headsetRepo, imageManager, it) }
    }

    init {
        // Observing with lifecycleOwner means states are delivered only while that owner is
        // active.
        sealTestController.flowStateLiveData.observe(lifecycleOwner, flowStateLiveDataObserver)
    }

    private fun handleFlowState(
        lifecycleOwner: LifecycleOwner,
        headsetRepo: HeadsetRepo,
        imageManager: ImageManager,
        state: SealTestFlowState,
    ) {
        // Stops the outgoing page before it is replaced. On the first state currentView is null,
        // so nothing is stopped.
        currentView.get()?.onStop()
        // Plays the back animation only for the first transition after a back action, then clears
        // the flag; any other transition turns the animation off.
        if (hasClickedOnBack) {
            showBackAnimation.set(true)
            hasClickedOnBack = false
        } else {
            showBackAnimation.set(false)
        }
        when (state) {
            // The intro page leaves both button flags unchanged. On first entry the close button
            // is hidden and the back button is shown.
            SealTestFlowState.IntroScreen -> {
                val viewModel = SealTestIntroViewModel(
                    lifecycleOwner = lifecycleOwner,
                    sealTestController = sealTestController,
                )
                currentView.set(viewModel)
            }

            SealTestFlowState.FitTestScreen -> {
                val viewModel = SealTestFitTestViewModel(
                    lifecycleOwner = lifecycleOwner,
                    headsetRepo = headsetRepo,
                    sealTestController = sealTestController,
                    imageManger = imageManager,
                )
                showCloseButton.set(true)
                showBackButton.set(true)
                currentView.set(viewModel)
            }

            SealTestFlowState.DoneScreen -> {
                val viewModel = SealTestDoneViewModel(
                    lifecycleOwner = lifecycleOwner,
                    sealTestController = sealTestController,
                )
                // The done page hides both buttons, so onDoneButtonClicked on that page is its
                // only action.
                showBackButton.set(false)
                showCloseButton.set(false)
                currentView.set(viewModel)
            }
        }
    }

    /**
     * Returns true to report the system back press as consumed; the controller decides what Back
     * does in the current state.
     */
    override fun onBackPressed(): Boolean {
        sealTestController.onEvent(SealTestEvent.Back)
        hasClickedOnBack = true
        return true
    }

    /**
     * The on-screen back button has the same effect as onBackPressed, without the return value.
     */
    fun onBackClicked() {
        sealTestController.onEvent(SealTestEvent.Back)
        hasClickedOnBack = true
    }

    fun onSkipClicked() {
        sealTestController.onEvent(SealTestEvent.Skip)
    }

    /**
     * The controller is told about the stop only after the base class has handled it.
     */
    override fun onStop() {
        super.onStop()
        sealTestController.onEvent(SealTestEvent.OnLifecycleStop)
    }
}
