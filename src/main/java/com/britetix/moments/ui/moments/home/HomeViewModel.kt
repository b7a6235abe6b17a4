/*
 * Builds the home screen's view model from a header and three page view models (moments, discover
 * and device), which it assembles from injected collaborators and app-wide singletons. onStart and
 * onStop pass through to the component and to every child in the same order. The component's
 * uninstall states are turned into calls to the listener. discoverPageGlow follows
 * DiscoverGlowManager's glow, but is held OFF while the selected page index equals the discover
 * index. Two private extensions wrap data-binding property callbacks into plain lambdas.
 */
package com.britetix.moments.ui.moments.home

import android.content.Context
import android.telephony.TelephonyManager

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.offlineassets.OfflineAssetsRepositoryImpl
import com.britetix.moments.jabralib.HeadDetectionProblemListener
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.devicepage.DevicePageViewModel
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageDataProvider
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverPageViewModel
import com.britetix.moments.ui.moments.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.moments.home.momentspage.MomentsPageViewModel
import com.britetix.moments.ui.moments.home.momentspage.contents.SpaceDecoratorFactory
import com.britetix.moments.ui.moments.home.momentspage.header.HeaderComponent
import com.britetix.moments.ui.moments.home.momentspage.header.HeaderViewModel
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.BritetixServiceUninstallState
import com.britetix.moments.ui.moments.models.SharedPrefsAppRepo
import com.britetix.moments.ui.moments.utils.LifecycleViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.observables.SmartObservableInt
import com.britetix.moments.ui.moments.widgets.active.ActiveWidgetViewModel
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository

/**
 * The component provides the page components and the uninstall state. globalSettingsRepo is passed
 * both to the device page component and to the device page view model.
 */
class HomeViewModel(
    lifecycleOwner: LifecycleOwner,
    resourceProvider: ResourceProvider,
    private val component: HomeComponent,
    private val listener: Listener,
    momentsEngine: MomentsEngine,
    globalSettingsRepo: GlobalSettingsRepo,
    headDetectionProblemListener: HeadDetectionProblemListener,
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * One Listener object serves the moments, discover and device page view models. Only
     * promptUserToUninstallBritetixService is called by this class itself.
     */
    interface Listener : MomentsPageViewModel.Listener, DevicePageViewModel.Listener, ActiveWidgetViewModel.Listener {
        override fun openDeviceUpdateScreen()

        override fun openFindMyBritetix()

        fun promptUserToUninstallBritetixService(isBritetixServiceRequiredForOtherApps: Boolean)
    }

    val showDevicePageBadge = CallToActionManager.hasNotificationForAboutPage
    /**
     * Starts as OFF and is written only by setGlowIfNotOnDiscoverPage, so it stays OFF until the
     * glow or the selected page changes.
     */
    val discoverPageGlow = ObservableField(DiscoverGlowManager.Glow.OFF)

    /**
     * Starts on HOME (index 0). Its changes re-run the glow check that init registers.
     */
    val selectedPage = SelectedPage(SelectedPage.Page.HOME)
    /**
     * The header gets its own HeadsetPreferences instance, and the moments page view model below
     * is given a separate one.
     */
    val headerViewModel = HeaderViewModel(HeaderComponent(HeadsetPreferences(MomentsApp.context), HeadsetManager))

    /**
     * The as? cast gives null instead of throwing if the service object is missing or of another
     * type. The moments page receives this nullable value.
     */
    private val telephonyManager = MomentsApp.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val momentsPageViewModel: MomentsPageViewModel = MomentsPageViewModel(
        lifecycleOwner,
        resourceProvider,
        component.momentsPageComponent,
        listener,
        SpaceDecoratorFactory(),
        telephonyManager,
        HeadsetPreferences(MomentsApp.context),
        HeadsetManager,
        momentsEngine
    )
    val discoverPageViewModel = DiscoverPageViewModel(
        DiscoverPageDataProvider(
            PreferencesCardRepository(getPreferences(), ResourceProvider()),
            HeadsetManager,
            HeadsetManager.getVoiceAssistantManager(),
            PreferencesVoiceAssistantRepository(),
            OfflineAssetsRepositoryImpl(),
            PreferencesApplicationRepo(MomentsApp.context),
            SharedPrefsAppRepo(),
            LocationRequirementChecker,
            headDetectionProblemListener
        ),
        ResourceProvider(),
        listener,
        SpaceDecoratorFactory()
    )
    /**
     * The device page component is built from the same globalSettingsRepo that is passed directly
     * as the last argument.
     */
    val devicePageViewModel: DevicePageViewModel = DevicePageViewModel(
        component.getDevicePageComponent(globalSettingsRepo),
        InternetChecker(),
        listener,
        ResourceProvider(),
        globalSettingsRepo
    )

    override val bindingLayoutRes = R.layout.view_home

    init {
        // Maps each uninstall state to the prompt's flag: UninstallJsToEnableSoundPlusButton sends
        // true and JsNotNeeded sends false.
        component.britetixServiceUninstallLiveData.observe {
            when (it) {
                BritetixServiceUninstallState.UninstallJsToEnableSoundPlusButton -> listener.promptUserToUninstallBritetixService(true)
                BritetixServiceUninstallState.JsNotNeeded -> listener.promptUserToUninstallBritetixService(false)
            }
        }

        // Mirror the manager's glow, but keep it off while the discover page is shown
        DiscoverGlowManager.observableGlow.onChange { setGlowIfNotOnDiscoverPage(selectedPage.get(), it) }
        // This re-reads the current glow when the page changes, so moving from index 1 to 0
        // restores a glow that arrived while discover was shown. A null glow leaves
        // discoverPageGlow unchanged.
        selectedPage.onChange { page -> DiscoverGlowManager.observableGlow.get()?.let { setGlowIfNotOnDiscoverPage(page, it) } }
    }

    /**
     * For example, pageIndex 1 forces OFF whatever glow is passed, while pageIndex 0 or 2 copies
     * the glow through unchanged.
     */
    private fun setGlowIfNotOnDiscoverPage(pageIndex: Int, glow: DiscoverGlowManager.Glow) {
        pageIndex.let { index ->
            if (index == DISCOVER_PAGE_INDEX) {
                discoverPageGlow.set(DiscoverGlowManager.Glow.OFF)
            } else {
                discoverPageGlow.set(glow)
            }
        }
    }

    /**
     * The component subscribes before the children start. Children start in the order header,
     * moments, discover, device.
     */
    override fun onStart() {
        super.onStart()

        component.subscribeToChanges()
        headerViewModel.onStart()
        momentsPageViewModel.onStart()
        discoverPageViewModel.onStart()
        devicePageViewModel.onStart()
    }

    /**
     * Mirrors onStart's order, after the base class has stopped.
     */
    override fun onStop() {
        super.onStop()
        component.unsubscribeFromChanges()
        headerViewModel.onStop()
        momentsPageViewModel.onStop()
        discoverPageViewModel.onStop()
        devicePageViewModel.onStop()
    }

    companion object {
        /**
         * Must stay equal to SelectedPage.Page.DISCOVER's index (1), because the glow check
         * compares raw ints rather than Page values.
         */
        private const val DISCOVER_PAGE_INDEX = 1
    }
}

/**
 * The sender is cast back to the glow field, and a null value skips the callback, so onChange only
 * receives non-null glows.
 */
private fun ObservableField<DiscoverGlowManager.Glow>.onChange(onChange: (DiscoverGlowManager.Glow) -> Unit) {
    this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            sender?.let { observable ->
                (observable as ObservableField<DiscoverGlowManager.Glow>).get()?.let {
                    onChange(it)
                }
            }
        }
    })
}

/**
 * Unlike the glow helper, this casts the sender without a null check and passes every int value to
 * onChange.
 */
private fun SmartObservableInt.onChange(onChange: (Int) -> Unit) {
    this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onChange((sender as SmartObservableInt).get())
        }
    })
}
