/*
 * A view model for the moments page that builds six child view models (last device, contents,
 * smart sound, side bar, firmware status, moment dirty status) and forwards start and stop to
 * each. On start it registers five callbacks with the component, which update visibility flags,
 * the side-bar items and the firmware text as the device, moment list, selected moment, current
 * moment and headset status change. Two banner flags feed a combined showStatusBanners flag. On
 * stop it unsubscribes before stopping the children.
 */
package com.britetix.moments.ui.moments.home.momentspage

import android.telephony.TelephonyManager

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.HomeViewModel
import com.britetix.moments.ui.moments.home.PageViewModel
import com.britetix.moments.ui.moments.home.momentspage.contents.ContentViewModel
import com.britetix.moments.ui.moments.home.momentspage.contents.SpaceDecoratorFactory
import com.britetix.moments.ui.moments.home.momentspage.firmwarestatus.FirmwareStatusViewModel
import com.britetix.moments.ui.moments.home.momentspage.firmwarestatus.MomentDirtyStatusViewModel
import com.britetix.moments.ui.moments.home.momentspage.lastdevice.ConnectLastDeviceViewModel
import com.britetix.moments.ui.moments.home.momentspage.sidebar.SideBarItem
import com.britetix.moments.ui.moments.home.momentspage.sidebar.SideBarViewModel
import com.britetix.moments.ui.moments.home.momentspage.smartsound.SmartSoundViewModel
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.observables.SmartObservableBoolean

class MomentsPageViewModel(
    lifecycleOwner: LifecycleOwner,
    resourceProvider: ResourceProvider,
    private val component: MomentsPageComponent,
    private val listener: HomeViewModel.Listener,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    telephonyManager: TelephonyManager?,
    headsetPreferences: HeadsetPreferences,
    headsetManager: HeadsetManager,
    momentsEngine: MomentsEngine
) : PageViewModel() {

    /**
     * Joins the listeners of three child view models and adds a prompt whose argument is the
     * action to run once the user confirms.
     */
    interface Listener :
        ConnectLastDeviceViewModel.Listener,
        ContentViewModel.Listener,
        SmartSoundViewModel.Listener {
        override fun openSettingsOverviewScreen()

        fun showReapplyCurrentMomentPrompt(userPressedOk: () -> Unit)
    }

    val showMoments = ObservableBoolean(false)
    /**
     * Both banner flags pass updateShowStatusBanners to SmartObservableBoolean, so the combined
     * flag can be recomputed from these two rather than set on its own.
     */
    val showFwStatus: ObservableBoolean =
        SmartObservableBoolean { updateShowStatusBanners() }
    val showMomentDirty: ObservableBoolean =
        SmartObservableBoolean { updateShowStatusBanners() }
    val showStatusBanners: ObservableBoolean = ObservableBoolean(false)
    val connectLastDeviceViewModel = ConnectLastDeviceViewModel(
        component.connectLastDeviceDataProvider,
        listener
    )
    val contentsViewModel = ContentViewModel(
        component.contentDataProvider,
        listener,
        spaceDecoratorFactory,
        telephonyManager,
        headsetPreferences,
        headsetManager,
        momentsEngine
    )
    val smartSoundViewModel = SmartSoundViewModel(
        lifecycleOwner,
        resourceProvider,
        component.smartSoundDataProvider,
        headsetManager,
        listener
    )
    val sideBarViewModel = SideBarViewModel()
    val firmwareStatusViewModel = FirmwareStatusViewModel()
    /**
     * Shares the showMomentDirty flag with this page; its lambda only asks the listener to prompt,
     * and component.reapplyCurrentMoment runs only from the confirming callback.
     */
    val momentDirtyStatusViewModel = MomentDirtyStatusViewModel(
        showMomentDirty,
        headsetManager,
        { listener.showReapplyCurrentMomentPrompt { component.reapplyCurrentMoment() } }
    )

    override val bindingLayoutRes: Int = R.layout.view_moments_page

    override fun onStart() {
        super.onStart()
        connectLastDeviceViewModel.onStart()
        contentsViewModel.onStart()
        smartSoundViewModel.onStart()
        sideBarViewModel.onStart()
        firmwareStatusViewModel.onStart()
        momentDirtyStatusViewModel.onStart()
        // Children are all started before the component subscription, and onStop reverses this by
        // unsubscribing first, so no callback is registered while children are stopped.
        component.subscribeToChanges(
            ::onDeviceChanged,
            ::onMomentsChanged,
            ::onSelectedMomentChanged,
            ::onCurrentMomentUpdated,
            ::onHeadsetStatusChanged
        )
    }

    override fun onStop() {
        super.onStop()
        component.unsubscribeFromChanges()
        connectLastDeviceViewModel.onStop()
        contentsViewModel.onStop()
        smartSoundViewModel.onStop()
        sideBarViewModel.onStop()
        firmwareStatusViewModel.onStop()
        momentDirtyStatusViewModel.onStop()
    }

    private fun updateShowStatusBanners() {
        // Example: firmware downloading (true) with a clean moment (false) gives true; both false
        // hides the banners.
        showStatusBanners.set(showFwStatus.get() || showMomentDirty.get())
    }

    private fun onHeadsetStatusChanged(status: MomentsPageComponent.Status) {
        // IDLE hides the firmware banner. Each download status sets its text before showing the
        // banner. Any other status leaves both the flag and the text unchanged.
        when (status) {
            MomentsPageComponent.Status.IDLE ->
                showFwStatus.set(false)
            MomentsPageComponent.Status.DOWNLOADING_FIRMWARE -> {
                firmwareStatusViewModel.setFirmwareText(
                    R.string.downloading_headset_software.getString()
                )
                showFwStatus.set(true)
            }
            MomentsPageComponent.Status.DOWNLOADING_LANGUAGE -> {
                firmwareStatusViewModel.setFirmwareText(
                    R.string.downloading_language.getString()
                )
                showFwStatus.set(true)
            }
            else -> {
            }
        }
    }

    private fun onDeviceChanged(connected: Boolean) {
        // When connected, the moments are shown and the contents view model is told the screen is
        // visible. When disconnected, the moments are hidden only if a last-connected device
        // exists. Otherwise the connect-devices screen is opened instead, and showMoments keeps
        // its current value.
        if (connected) {
            showMoments.set(true)
            contentsViewModel.onScreenVisible()
        } else {
            if (component.hasLastConnectedDevice()) {
                showMoments.set(false)
            } else {
                listener.openConnectDevicesScreen(true, true)
            }
        }
    }

    private fun onMomentsChanged(things: List<Moment>) {
        // Each moment becomes a side-bar item holding its id and the drawable for its iconKey;
        // tapping an item selects that moment by id through the component.
        sideBarViewModel.setItems(things.map {
            SideBarItem(it.id, it.iconKey.getDrawable())
        }) {
            component.setSelectedMoment(it.id)
        }
    }

    private fun onSelectedMomentChanged(currentThing: Moment?) {
        // A null selection is ignored. Otherwise the dirty flag is refreshed and the side bar
        // highlights the item whose id matches.
        currentThing ?: return
        onCurrentMomentUpdated(currentThing)
        sideBarViewModel.setSelectedItem {
            it.id == currentThing.id
        }
    }

    private fun onCurrentMomentUpdated(currentThing: Moment?) {
        currentThing ?: return
        // Setting this flag drives the moment-dirty banner and, through its callback, the combined
        // banner flag.
        showMomentDirty.set(currentThing.isDirty)
    }
}
