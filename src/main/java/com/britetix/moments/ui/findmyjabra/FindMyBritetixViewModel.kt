/*
 * Runs the screen that locates a headset. It picks which panel to show by setting the observable
 * state, and it hosts child view models for activation, enabling, location permission and the
 * device map. updateFindMyBritetixState checks activation first, then the enabled flag, then
 * location settings and permissions. Child callbacks and settings results run it again. Lifecycle
 * calls go on to the map view model, and most child listener calls pass straight to the outer
 * listener. showMapError, the try-again action and closeScreen share the map error flags.
 */
package com.britetix.moments.ui.findmyjabra

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.data.FindMyBritetixRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.sensor.location.ErrorResolver
import com.britetix.moments.data.sensor.location.LocationProvider
import com.britetix.moments.findmyjabra.connection.DeviceConnectionEventProvider
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.soundplayer.SoundPlayer
import com.britetix.moments.ui.findmyjabra.audio.AudioVolumeObserver
import com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapController
import com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapViewImpl
import com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapViewModel
import com.britetix.moments.ui.findmyjabra.map.DistanceInMeters
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixActivateViewModel
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixLocationPermissionViewModel
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsDataProvider
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.util.GetLocationPermissionUseCase
import com.britetix.moments.ui.util.GetPreciseLocationPermissionUseCase
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.PermissionHandler
import com.britetix.moments.ui.util.ResourceProvider
import kotlinx.coroutines.Dispatchers
import com.britetix.moments.ui.util.Effect
import androidx.lifecycle.LifecycleOwner

/**
 * Acts as the listener for all four child view models, so their callbacks arrive here and are
 * either handled or forwarded to the outer listener.
 */
class FindMyBritetixViewModel(
    lifecycleOwner: LifecycleOwner,
    popOnDisconnect: Boolean,
    private val applicationRepo: ApplicationRepo,
    val headsetRepo: HeadsetRepo,
    deviceDefinitionProvider: DeviceDefinitionProvider,
    locationProvider: LocationProvider,
    private val locationRequirementChecker: LocationRequirementChecker,
    volumeObserver: AudioVolumeObserver,
    soundPlayer: SoundPlayer,
    private val errorResolver: ErrorResolver,
    private val permissionHandler: PermissionHandler,
    private val listener: Listener,
    baseMenuComponent: BaseMenuComponent
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener),
    FindMyBritetixActivateViewModel.Listener,
    DeviceMapViewModel.Listener,
    FindMyBritetixEnableViewModel.Listener,
    FindMyBritetixLocationPermissionViewModel.Listener {

    override val bindingLayoutRes = R.layout.view_find_my_britetix
    /**
     * Set to true after a denied request and never reset in this class; its negation is the second
     * argument of every later verifyPermissions call.
     */
    private var permissionDenied = false
    /**
     * Holds the last value passed to showMapError. onTryAgainClicked copies it into mapError, so
     * try-again shows the error again only if the latest report was an error.
     */
    private var mapErrorOnClick = false

    val resourceProvider = ResourceProvider()
    /**
     * The same repository instance is given to the map controller twice: once as a repository and
     * once as the source of its live data list.
     */
    private val findMyBritetixRepository = FindMyBritetixRepositoryImpl(AppDatabase.getInstance(MomentsApp.context))
    private val dispatcher = Dispatchers.Main

    val activateViewModel =
        FindMyBritetixActivateViewModel(
            showActivateButton = true,
            applicationRepo = applicationRepo,
            headsetRepo = headsetRepo,
            resourceProvider = resourceProvider,
            listener = this
        )

    val disabledViewModel =
        FindMyBritetixEnableViewModel(
            FindMyBritetixSettingsDataProvider(
                applicationRepo = applicationRepo
            ),
            headsetRepo = headsetRepo,
            resourceProvider = resourceProvider,
            listener = this
        )

    val locationViewModel =
        FindMyBritetixLocationPermissionViewModel(
            headsetRepo = headsetRepo,
            resourceProvider = resourceProvider,
            listener = this
        )

    /**
     * The map controller combines location, connection events, volume, sound playback and stored
     * find data, and runs its coroutines on the Main dispatcher.
     */
    val deviceMapViewModel = DeviceMapViewModel(
        analytics = Analytics,
        distance = DistanceInMeters,
        resourceProvider = ResourceProvider(),
        deviceMapViewCreator = DeviceMapViewImpl,
        lifecycleOwner = lifecycleOwner,
        headsetRepo = headsetRepo,
        deviceMapController = DeviceMapController(
            lifecycleOwner,
            locationProvider,
            DeviceConnectionEventProvider(HeadsetManager),
            volumeObserver,
            soundPlayer,
            applicationRepo,
            locationRequirementChecker,
            findMyBritetixRepository,
            headsetRepo,
            findMyBritetixRepository.getFindMyBritetixDataListAsLiveData(),
            GetPreciseLocationPermissionUseCase(MomentsApp.context),
            dispatcher
        ),
        deviceDefinitionProvider = deviceDefinitionProvider,
        updateWearingDetectionUseCase = UpdateWearingDetectionUseCase(
            HeadsetManager.deviceProvider
        ),
        listener = this
    )

    /**
     * ERROR_RESOLVER marks an update caused by a resolver result; updateFindMyBritetixState then
     * passes no resolver, so none is offered again.
     */
    enum class SettingChangeOrigin {
        NONE,
        ERROR_RESOLVER
    }

    /**
     * Stays UNKNOWN until the first onStart computes a real state.
     */
    enum class FindMyBritetixState {
        NOT_ACTIVATED, ENABLED, DISABLED, LOCATION_REQUIRED, PERMISSIONS_REQUIRED, UNKNOWN
    }

    val state = ObservableField(FindMyBritetixState.UNKNOWN)

    val mapError = ObservableBoolean(false)

    interface Listener : BaseMenuViewModel.Listener {
        fun showDeleteDialog(onDeleteClicked: Effect)
        fun openPhoneAppSettings()
        fun openPhoneLocationSettings()
        fun showModifyPermissionsDialog()
        fun openSettingsScreen()
        fun navigateTo(userLocation: LatLng?, deviceLocation: LatLng): Any
        fun isPermissionGranted(permission: String): Boolean
        fun showVolumeAlertDialog(okAction: Effect)
    }

    /**
     * The state is recomputed on every start, so returning from system settings picks up changed
     * settings or permissions.
     */
    override fun onStart() {
        super.onStart()
        deviceMapViewModel.onStart()
        updateFindMyBritetixState(SettingChangeOrigin.NONE)
    }

    override fun onResume() {
        super.onResume()
        deviceMapViewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        deviceMapViewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        deviceMapViewModel.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        deviceMapViewModel.onDestroy()
    }

    fun onCreate(context: Context, savedInstanceState: Bundle?) {
        deviceMapViewModel.onCreate(context, savedInstanceState)
    }

    private fun setState(findMyBritetixState: FindMyBritetixState) {
        state.set(findMyBritetixState)
    }

    private fun markLocationRequired(model: FindMyBritetixViewModel) {
        model.setState(FindMyBritetixState.LOCATION_REQUIRED)
    }

    /**
     * The map is restarted when permission is granted, on top of the lifecycle onStart. On API 29
     * and above, a missing background location permission overrides the result. For example, if
     * foreground access is granted but background access is not, the state goes to ENABLED and
     * then to PERMISSIONS_REQUIRED, while the map stays started.
     */
    private fun requestLocationPermissions(model: FindMyBritetixViewModel) {
        model.permissionHandler.verifyPermissions(
            GetLocationPermissionUseCase.requiredPermissions,
            !model.permissionDenied
        ) { granted ->
            if (granted) {
                model.setState(
                    FindMyBritetixState.ENABLED
                )
                model.deviceMapViewModel.onStart()
            } else {
                model.permissionDenied = true
                model.setState(FindMyBritetixState.PERMISSIONS_REQUIRED)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                model.listener.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION).not()
            ) {
                model.setState(FindMyBritetixState.PERMISSIONS_REQUIRED)
            }
        }
    }

    /**
     * The checks run in order and stop at the first match. For example, activated but not enabled
     * gives DISABLED without touching location settings. Only the final branch depends on the
     * asynchronous location check.
     */
    private fun updateFindMyBritetixState(settingChangeOrigin: SettingChangeOrigin) {
        when {
            applicationRepo.getFindMyBritetixActivated().not() -> setState(
                FindMyBritetixState.NOT_ACTIVATED
            )

            applicationRepo.getFindMyBritetixEnabled().not() -> setState(
                FindMyBritetixState.DISABLED
            )

            else -> {
                // No resolver is offered again when the change itself came from the error resolver
                locationRequirementChecker.checkLocationSettingsAvailability({
                    // The first callback runs when location settings are available; permissions
                    // are checked only after that.
                    requestLocationPermissions(this)
                }, {
                    // The second callback runs when location settings are not available.
                    markLocationRequired(this)
                }, if (settingChangeOrigin != SettingChangeOrigin.ERROR_RESOLVER)
                    errorResolver else null)
            }
        }
    }

    override fun findMyBritetixEnabled() = updateFindMyBritetixState(SettingChangeOrigin.NONE)

    override fun onFindMyBritetixActivated() = updateFindMyBritetixState(SettingChangeOrigin.NONE)

    /**
     * Shows the error again only if the last showMapError call passed true; otherwise it hides the
     * error.
     */
    fun onTryAgainClicked() {
        mapError.set(mapErrorOnClick)
    }

    fun onSettingsClicked() {
        listener.openSettingsScreen()
    }

    fun onSettingsUpdated(changeOrigin: SettingChangeOrigin) {
        updateFindMyBritetixState(changeOrigin)
    }

    /**
     * Stops the map before showing the location-required panel.
     */
    fun onSettingsNotResolved() {
        deviceMapViewModel.onStop()
        setState(FindMyBritetixState.LOCATION_REQUIRED)
    }

    /**
     * Both error flags are cleared, so a later try-again does not bring back an old error.
     */
    fun closeScreen() {
        mapError.set(false)
        mapErrorOnClick = false
        listener.closeScreen()
    }

    override fun showDeleteDialog(onDeleteClicked: Effect) {
        listener.showDeleteDialog(onDeleteClicked)
    }

    override fun navigateTo(userLocation: LatLng?, deviceLocation: LatLng) =
        listener.navigateTo(userLocation, deviceLocation)

    override fun showModifyPermissionsDialog() {
        listener.showModifyPermissionsDialog()
    }

    override fun openPhoneAppSettings() {
        listener.openPhoneAppSettings()
    }

    override fun openPhoneLocationSettings() {
        listener.openPhoneLocationSettings()
    }

    override fun showVolumeAlertDialog(okAction: Effect) {
        listener.showVolumeAlertDialog(okAction)
    }

    /**
     * Pending bindings are executed right away, so the view reflects the current state as soon as
     * it is returned.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
        val view = super.inflateView(inflater, parent, attachToParent)
        binding?.executePendingBindings()
        return view
    }

    /**
     * Picks the settings page that matches the current blocking state; in any other state nothing
     * happens.
     */
    override fun openPhoneSettings() {
        if (state.get() == FindMyBritetixState.LOCATION_REQUIRED) {
            listener.openPhoneLocationSettings()
        } else if (state.get() == FindMyBritetixState.PERMISSIONS_REQUIRED) {
            listener.openPhoneAppSettings()
        }
    }

    /**
     * Passing false does not hide a shown error. It is only stored for the next try-again.
     */
    override fun showMapError(show: Boolean) {
        mapErrorOnClick = show
        if (show) {
            mapError.set(true)
        }
    }
}
