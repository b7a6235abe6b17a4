/*
 * Drives the device-location map screen. While started, it takes stored device locations, user
 * location, system volume and connection updates from DeviceMapController, and turns the locations
 * into map markers and pins. A bottom sheet describes the selected pin. Locations are cached so
 * the map can be drawn whenever onMapReady arrives. Every redraw rebuilds the pins from scratch,
 * which is why the selected pin is matched again by class and id. Dialogs, navigation and settings
 * go out through Listener, and observable fields with getters feed the data-bound layout.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.text.format.DateUtils
import com.britetix.moments.app.MomentsApp
import java.time.LocalDateTime
import java.time.ZoneId
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.location.Location
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.FindMyBritetixUsedEvent
import com.britetix.moments.analytics.insights.findmyjabra.used.FindMyBritetixUsedInsightEvent
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.databinding.ViewDeviceMapBinding
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.devices.definition.deviceNameStringValue
import com.britetix.moments.jabralib.devices.definition.isOnlyCombinedSupported
import com.britetix.moments.jabralib.devices.definition.isOnlySpeakerSupported
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.ui.findmyjabra.devicemap.models.MainDevicePin
import com.britetix.moments.ui.findmyjabra.devicemap.models.MapPin
import com.britetix.moments.ui.findmyjabra.devicemap.models.MergedPin
import com.britetix.moments.ui.findmyjabra.devicemap.models.SecondaryDevicePin
import com.britetix.moments.ui.findmyjabra.devicemap.models.SingleDevicePin
import com.britetix.moments.ui.findmyjabra.map.CameraPosition
import com.britetix.moments.ui.findmyjabra.map.Distance
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.LatLngBounds
import com.britetix.moments.ui.findmyjabra.map.Map
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.snackBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.LocationSource

/**
 * Formats with the application context in the device time zone, showing a numeric date with year
 * plus the time.
 */
internal fun LocalDateTime.toLongDateString(): String =
    DateUtils.formatDateTime(
        MomentsApp.context,
        toMillis(),
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
            DateUtils.FORMAT_SHOW_TIME or
            DateUtils.FORMAT_NUMERIC_DATE
    )

/**
 * Treats the local date-time as being in the device's current zone before converting to epoch
 * milliseconds.
 */
private fun LocalDateTime.toMillis() =
    this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

class DeviceMapViewModel(
    private val analytics: Analytics,
    private val distance: Distance,
    private val resourceProvider: ResourceProvider,
    private val deviceMapViewCreator: DeviceMapViewCreator,
    lifecycleOwner: LifecycleOwner,
    private val headsetRepo: HeadsetRepo,
    private val deviceMapController: DeviceMapController,
    private val deviceDefinitionProvider: DeviceDefinitionProvider,
    val updateWearingDetectionUseCase: UpdateWearingDetectionUseCase,
    private val listener: Listener
) : BaseMapViewModel(lifecycleOwner),
    LocationSource, Map.MapErrorListener {

    // Captured once in init and written back to the device in onStop and when the locator sound
    // stops; stays false if no device or setting was available.
    var wearingDetectionInitialState = false

    // Set by activate once onMapReady installs this object as the map's location source; user
    // locations are pushed through it.
    private var geoMapLocationListener: LocationSource.OnLocationChangedListener? = null
    private var view: DeviceMapView? = null

    private var geoMap: Map? = null
    private val bottomSheetVisible = ObservableBoolean()
    // Rebuilt on every redraw, so references such as selectedPin can point at a pin from an
    // earlier build.
    private var pins: MutableList<MapPin> = mutableListOf()
    private var selectedPin: MapPin? = null
    // Latest locations from the controller, kept so a map that becomes ready later can still be
    // populated.
    private var findMyBritetixDataList: MutableList<FindMyBritetixData> = mutableListOf()
    private var userLocation: Location? = null
    // Lets location updates auto-center the camera only once; the centering done in onMapReady
    // does not set it.
    private var didInitialZoom = false

    override val showMap = ObservableBoolean()
    private val selectedDeviceConnected = ObservableBoolean()
    private val loadingSelectedLocation = ObservableBoolean()
    private val selectedLocationAddress = ObservableField<String>()
    private val selectedLocationLastConnectionTime = ObservableField<String>()
    private val isSoundPlaying = ObservableBoolean()
    private val soundVolume = ObservableInt(deviceMapController.currentSystemVolume)

    // Exposed to the layout through getSoundVolumeChanged and writes the chosen level straight to
    // the system volume.
    private val soundVolumeChanged: (Int) -> Unit = { deviceMapController.setSystemVolume(it) }

    private val soundMaxVolume = ObservableInt(deviceMapController.maxSystemVolume)
    private val sheetTitle = ObservableField<String>()

    // Fixed at construction from the feature toggle; the debug texts below are updated either way.
    private val showEarEarbudDebugInfo =
        ObservableBoolean(FeatureToggles.FindMyBritetix.showEarbudDebugInfo)
    private val leftConnectedDebugText = ObservableField("Connecting..")
    private val rightConnectedDebugText = ObservableField("Connecting..")
    private val userLocationDebugText = ObservableField("Waiting for location")
    private val leftLocationDebugText = ObservableField("Waiting for location")
    private val rightLocationDebugText = ObservableField("Waiting for location")

    private val isPreciseLocation =
        ObservableBoolean(deviceMapController.isPreciseLocationPermissionGranted)

    // Every coroutine here is launched on the main dispatcher in its own new scope.
    private val dispatcher = Dispatchers.Main

    override val bindingLayoutRes: Int = R.layout.view_device_map

    companion object {
        /**
         * The selected-marker zoom of 17.5 matches the maximum zoom preference set in onMapReady.
         */
        private const val SINGLE_MARKER_ZOOM_LEVEL = 14f
        private const val SELECTED_MARKER_ZOOM_LEVEL = 17.5f
        /**
         * Compared with a strict less-than, so two earbuds exactly 20 apart stay separate.
         */
        const val MERGE_DISTANCE_IN_METERS = 20
    }

    init {
        // Records in a coroutine whether wearing detection was enabled when the screen opened, so
        // it can be restored later; with no connected device the flag stays false.
        CoroutineScope(dispatcher).launch {
            deviceMapController.connectedDevice?.wearingDetectionHandler?.wearingDetection?.apply {
                wearingDetectionInitialState = enabled
            }
        }
    }

    // Screen-level actions handed off by the view model: dialogs, navigation to a location, map
    // error display and settings screens.
    interface Listener {
        fun showDeleteDialog(onDeleteClicked: () -> Unit)
        fun showModifyPermissionsDialog()
        fun navigateTo(userLocation: LatLng?, deviceLocation: LatLng): Any
        fun showMapError(show: Boolean)
        fun showVolumeAlertDialog(okAction: () -> Unit)
        fun openPhoneAppSettings()
        fun openPhoneLocationSettings()
    }

    private fun addMarker(findMyBritetixData: FindMyBritetixData, geoMap: Map) {
        // getIcon returns null when pid is null, so a stored entry without a pid gets no marker.
        getIcon(findMyBritetixData)?.let {
            val mapMarkerOptions = addMarkerToMap(geoMap, findMyBritetixData, it)

            // Approximate locations also get two circles around the marker.
            if (!findMyBritetixData.isPreciseLocation) {
                createApproximateCircle(geoMap, findMyBritetixData)
            }

            // For a lone entry, a left one becomes a secondary pin and anything else a main pin,
            // whether or not the device is true wireless.
            val devicePin = if (findMyBritetixData.isLeft) {
                SecondaryDevicePin(mapMarkerOptions, findMyBritetixData)
            } else {
                MainDevicePin(mapMarkerOptions, findMyBritetixData)
            }

            pins.add(devicePin)
        }
    }

    // Missing coordinates fall back to 0.0. Approximate markers are anchored at their center so
    // the icon sits on the circles drawn around the same point.
    private fun addMarkerToMap(geoMap: Map, findMyBritetixData: FindMyBritetixData, icon: Bitmap): Marker {
        val markerOptions = geoMap.createMarkerOptions(icon).apply {
            position(
                LatLng(
                    findMyBritetixData.latitude?.toDouble() ?: 0.0,
                    findMyBritetixData.longitude?.toDouble() ?: 0.0
                )
            )
            if (!findMyBritetixData.isPreciseLocation) {
                anchor(0.5f, 0.5f)
            }
        }
        return geoMap.addMarker(markerOptions)
    }

    private fun addMarkers(findMyBritetixMap: kotlin.collections.Map.Entry<String, List<FindMyBritetixData>>, geoMap: Map) {
        // Merging needs a true-wireless first entry, exactly two entries and a distance under
        // MERGE_DISTANCE_IN_METERS. Two earbuds 12 apart merge, two 25 apart get two pins, and
        // three entries never merge.
        val withinMergingRange = findMyBritetixMap.value.first().isTrueWireless &&
            findMyBritetixMap.value.size == 2 &&
            distance.between(findMyBritetixMap.value.first().latLng, findMyBritetixMap.value[1].latLng) < MERGE_DISTANCE_IN_METERS

        findMyBritetixMap.value.forEach {
            // When merging, getIcon returns the combined headset icon.
            getIcon(it, withinMergingRange)?.let { pin ->
                val mapMarkerOptions = addMarkerToMap(geoMap, it, pin)

                if (!it.isPreciseLocation) {
                    createApproximateCircle(geoMap, it)
                }

                // Earbuds close to each other share one merged pin
                if (withinMergingRange) {
                    // Keeps the first entry before the second unless the first is the left one, in
                    // which case the order is swapped.
                    pins.add(
                        if (!it.isLeft) {
                            MergedPin(mapMarkerOptions, it, findMyBritetixMap.value[1])
                        } else {
                            MergedPin(mapMarkerOptions, findMyBritetixMap.value[1], it)
                        }
                    )
                    // Returns from addMarkers itself, so the second entry of a merged pair gets no
                    // marker or circle of its own.
                    return
                }

                // In an unmerged group, only a left true-wireless entry becomes a secondary pin.
                val devicePin = if (it.isLeft && it.isTrueWireless) {
                    SecondaryDevicePin(mapMarkerOptions, it)
                } else {
                    MainDevicePin(mapMarkerOptions, it)
                }
                pins.add(devicePin)
            }
        }
    }

    private fun addMarkersToMap(geoMap: Map, findMyBritetixDataList: List<FindMyBritetixData>) {
        // Clears all markers and circles before redrawing, so the pin list and the map stay in
        // step.
        geoMap.clear()
        pins.clear()
        // Refreshed here because permission may have changed since the last draw.
        isPreciseLocation.set(deviceMapController.isPreciseLocationPermissionGranted)

        geoMap.setOnMarkerClickListener(this::onMapMarkerClicked)

        // groupBy keeps first-appearance order, so markers are added in the order the ids arrive.
        // An id with one entry goes through addMarker, and an id with more goes through
        // addMarkers.
        val groupedFindMyBritetixDataList = findMyBritetixDataList.groupBy {
            it.id
        }
        groupedFindMyBritetixDataList.forEach {
            if (it.value.size == 1) {
                addMarker(it.value[0], geoMap)
            } else {
                addMarkers(it, geoMap)
            }
        }

        // Runs after pins are rebuilt so the open sheet can be matched to the new pins.
        refreshBottomSheet()
    }

    // Picks a camera move from the cached list. One precise entry zooms to zoomLevel on it; more
    // than two entries, or a precise first entry, fit all points in bounds; otherwise the first
    // entry is centered at 13.5. For example, two entries whose first is approximate center on
    // that first one, and an empty list leaves the camera alone.
    private fun centerMapOnPoints(map: Map, zoomLevel: Float = SINGLE_MARKER_ZOOM_LEVEL) {
        if (findMyBritetixDataList.isNotEmpty()) {
            if (findMyBritetixDataList.size == 1 && findMyBritetixDataList.first().isPreciseLocation) {
                val cameraUpdate = map.createCameraPosition(
                    LatLng(
                        findMyBritetixDataList.first().latitude?.toDouble() ?: 0.0,
                        findMyBritetixDataList.first().longitude?.toDouble() ?: 0.0
                    )
                ).apply {
                    zoom = zoomLevel
                }
                geoMap?.animateCamera(cameraUpdate)
            } else if (findMyBritetixDataList.size > 2 || findMyBritetixDataList.first().isPreciseLocation) {
                val latLngBounds = LatLngBounds()

                findMyBritetixDataList.forEach {
                    latLngBounds.include(
                        LatLng(
                            it.latitude?.toDouble() ?: 0.0,
                            it.longitude?.toDouble() ?: 0.0
                        )
                    )
                }
                val padding = resourceProvider.getDimen(R.dimen.device_map_center_on_locations_padding)
                // Clears any bottom-sheet padding so the bounds fit the whole map, with the
                // dimension resource as margin.
                map.setPadding(0, 0, 0, 0)
                map.animateCamera(latLngBounds, padding.toInt())
            } else {
                val cameraUpdate = map.createCameraPosition(
                    LatLng(
                        findMyBritetixDataList.first().latitude?.toDouble() ?: 0.0,
                        findMyBritetixDataList.first().longitude?.toDouble() ?: 0.0
                    )
                ).apply {
                    zoom = 13.5f
                }
                geoMap?.animateCamera(cameraUpdate)
            }
        }
    }

    // Draws two concentric circles around an approximate location, radius 1600.0 outside and
    // 1200.0 inside, each with its own fill and stroke.
    private fun createApproximateCircle(geoMap: Map, findMyBritetixData: FindMyBritetixData) {
        val outerCircle = geoMap.createCircleOptions().apply {
            fillColor(R.color.britetix_yellow_transparent45)
            strokeWidth(4f)
            strokeColor(R.color.britetix_yellow)
            radius(1600.0)
            center(LatLng(findMyBritetixData.latitude?.toDouble() ?: 0.0, findMyBritetixData.longitude?.toDouble() ?: 0.0))
        }

        val innerCircle = geoMap.createCircleOptions().apply {
            fillColor(R.color.britetix_yellow_transparent10)
            strokeWidth(4f)
            strokeColor(R.color.britetix_white)
            radius(1200.0)
            center(LatLng(findMyBritetixData.latitude?.toDouble() ?: 0.0, findMyBritetixData.longitude?.toDouble() ?: 0.0))
        }

        geoMap.addCircle(outerCircle)
        geoMap.addCircle(innerCircle)
    }

    private fun deleteLocation(mapPin: MapPin) {
        // A merged pin deletes its list of entries; other pin types are ignored.
        if (mapPin is SingleDevicePin) {
            deviceMapController.deleteFindMyBritetixData(mapPin.findMyBritetixData())
        } else if (mapPin is MergedPin) {
            deviceMapController.deleteFindMyBritetixDataList(mapPin.findMyBritetixDataList())
        }
    }

    @SuppressLint("MissingPermission")
    private fun disableMyLocation() {
        // A null map compares as not false and falls through, where the null-checked call then
        // does nothing.
        if (geoMap?.getIsMyLocationEnabled() == false) return

        if (deviceMapController.hasLocationPermissions()) {
            geoMap?.setIsMyLocationEnabled(false)
        }
    }

    // Closes the sheet and clears the selection, so onResume and refreshBottomSheet treat nothing
    // as selected.
    fun emptyAreaClicked() {
        view?.hideBottomSheet()
        selectedPin = null
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        if (geoMap?.getIsMyLocationEnabled() == true) return

        if (deviceMapController.hasLocationPermissions()) {
            // Turns the my-location layer on only when precise location is granted; with
            // approximate permission it is set to false.
            geoMap?.setIsMyLocationEnabled(isPreciseLocation.get())
        }
    }

    private fun getIcon(findMyBritetixData: FindMyBritetixData, mergeAnnotations: Boolean = false): Bitmap? {
        // No pid means no icon, and callers then skip the entry. Speaker-only devices come first,
        // then combined-only devices or merged pins get the headset icon, then left or right. A
        // precise left earbud thus gets the left pin icon and updates the left debug text.
        findMyBritetixData.pid?.let { pid ->
            val deviceDef = deviceDefinitionProvider.getDeviceDefinition(pid)

            if (findMyBritetixData.isPreciseLocation) {
                return when {
                    deviceDef.isOnlySpeakerSupported() -> resourceProvider.getVectorDrawableAsBitmap(
                        R.drawable.ic_fmj_pin_location_speaker_icon
                    )
                    deviceDef.isOnlyCombinedSupported() || mergeAnnotations -> resourceProvider.getVectorDrawableAsBitmap(
                        R.drawable.ic_fmj_pin_location_headset_icon
                    )
                    findMyBritetixData.isLeft -> {
                        leftLocationDebugText.set("Left location: Lat ${findMyBritetixData.latitude} Long ${findMyBritetixData.longitude}")
                        resourceProvider.getVectorDrawableAsBitmap(R.drawable.ic_fmj_pin_location_left_icon)
                    }
                    else -> {
                        rightLocationDebugText.set("Right location: Lat ${findMyBritetixData.latitude} Long ${findMyBritetixData.longitude}")
                        resourceProvider.getVectorDrawableAsBitmap(R.drawable.ic_fmj_pin_location_right_icon)
                    }
                }
            } else {
                // Same order of checks, using the approximate-location icons.
                return when {
                    deviceDef.isOnlySpeakerSupported() -> resourceProvider.getVectorDrawableAsBitmap(
                        R.drawable.ic_fmj_approximate_location_speaker_icon
                    )
                    deviceDef.isOnlyCombinedSupported() || mergeAnnotations -> resourceProvider.getVectorDrawableAsBitmap(
                        R.drawable.ic_fmj_approximate_location_headset_icon
                    )
                    findMyBritetixData.isLeft -> {
                        leftLocationDebugText.set("Left location: Lat ${findMyBritetixData.latitude} Long ${findMyBritetixData.longitude}")
                        resourceProvider.getVectorDrawableAsBitmap(R.drawable.ic_fmj_approximate_location_left_icon)
                    }
                    else -> {
                        rightLocationDebugText.set("Right location: Lat ${findMyBritetixData.latitude} Long ${findMyBritetixData.longitude}")
                        resourceProvider.getVectorDrawableAsBitmap(R.drawable.ic_fmj_approximate_location_right_icon)
                    }
                }
            }
        }
        return null
    }

    // Shows nothing unless the binding is the device map binding and its container exists.
    private fun showLocationDeletedSnackBar() {
        (binding as? ViewDeviceMapBinding)?.run {
            container?.let { snackBar(it, R.string.fmj_del_location_deleted) }?.show()
        }
    }

    // region -- ViewModel Lifecycle --
    override fun onStart() {
        super.onStart()
        // Read again on each start because permission can change while the screen is in the
        // background.
        isPreciseLocation.set(deviceMapController.isPreciseLocationPermissionGranted)
        // Callbacks are matched by position: volume, device locations, user location, location
        // settings, sound stop, then left and right connection.
        deviceMapController.subscribeToChanges(
            this::onSystemVolumeChanged,
            this::onDeviceLocationsChanged,
            this::onUserLocationChanged,
            this::onLocationSettingsChange,
            this::stopLocatorSound,
            this::updateLeftConnectionText,
            this::updateRightConnectionText
        )
        // Logs a map usage event tagged with whether a device is currently connected.
        analytics.logFindMyBritetixUsed(
            FindMyBritetixUsedEvent.UsageType.MAP,
            if (deviceMapController.connectedDevice != null) {
                FindMyBritetixUsedInsightEvent.ConnectionState.CONNECTED
            } else {
                FindMyBritetixUsedInsightEvent.ConnectionState.DISCONNECTED
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // Stops updates first, then writes the wearing-detection setting captured in init back to
        // the connected device.
        deviceMapController.unsubscribeFromChanges()
        deviceMapController.connectedDevice?.wearingDetectionHandler?.wearingDetection?.let {
            CoroutineScope(dispatcher).launch {
                updateWearingDetectionUseCase.invoke(it.copy(enabled = wearingDetectionInitialState))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The base class has already destroyed the map; dropping the reference makes later map
        // calls do nothing.
        geoMap = null
    }

    override fun onResume() {
        super.onResume()
        // Hides a sheet left open without a selection when the screen comes back.
        if (selectedPin == null && view?.isBottomSheetHidden() == false) {
            view?.hideBottomSheet()
        }
    }

    override fun onViewInflated() {
        // Called by the base class before the map stub inflates; the binding must contain the
        // overlay and bottom sheet views.
        view = deviceMapViewCreator.createView(
            binding,
            ::emptyAreaClicked,
            ::onBottomSheetHidden,
            ::onBottomSheetShown
        )
    }
    // endregion

    fun onCenterLocationsClicked() {
        geoMap?.let { centerMapOnPoints(it) }
    }

    fun onDeleteLocationClicked() {
        // The selected pin is captured when the dialog opens, and deletion, snackbar and hiding
        // happen only if the user confirms.
        selectedPin?.let {
            listener.showDeleteDialog {
                deleteLocation(it)
                showLocationDeletedSnackBar()
                view?.hideBottomSheet()
            }
        }
    }

    override fun onMapLoadError(error: Boolean) {
        listener.showMapError(error)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: Map?) {
        // A null map leaves geoMap null and skips all drawing; the max zoom matches
        // SELECTED_MARKER_ZOOM_LEVEL.
        geoMap = map?.apply {
            setMaxZoomPreference(17.5f)
            setLocationSource(this@DeviceMapViewModel)
        }

        // Must follow the assignment, since it reads geoMap.
        enableMyLocation()

        geoMap?.let {
            // Draws whatever locations arrived before the map was ready.
            addMarkersToMap(it, findMyBritetixDataList)
            centerMapOnPoints(it)
        }
        geoMap?.setOnErrorListener(this)
    }

    // Called by the map when it starts using this object as its location source; deactivate drops
    // the listener again.
    override fun activate(locationChang: LocationSource.OnLocationChangedListener) {
        geoMapLocationListener = locationChang
    }

    override fun deactivate() {
        geoMapLocationListener = null
    }

    fun centerMapForScreenshot(zoomLevel: Float) {
        // Same centering as the center button, but with a zoom chosen by the caller for the single
        // precise case.
        geoMap?.let { centerMapOnPoints(it, zoomLevel) }
    }

    fun onModifyClicked() {
        listener.showModifyPermissionsDialog()
    }

    fun onNavigateToClicked() {
        // User position may be null if none has arrived yet; nothing happens without a selection
        // or stored data.
        val userLatLng = userLocation?.let { LatLng(it.latitude, it.longitude) }
        selectedPin?.let {
            it.findMyBritetixData()?.run {
                listener.navigateTo(
                    userLatLng,
                    LatLng(
                        latitude?.toDouble() ?: 0.0,
                        longitude?.toDouble() ?: 0.0
                    )
                )
            }
        }
    }

    fun onPhoneSettingsClicked() {
        listener.openPhoneAppSettings()
    }

    fun onPlayPauseSoundClicked() {
        // Does nothing unless the controller allows playback.
        if (!deviceMapController.allowedToPlay()) return

        val wearableDetection = deviceMapController.connectedDevice?.wearingDetectionHandler?.wearingDetection

        // For devices that are not speakerphones, the first press only shows the volume alert, and
        // its OK action calls playLocatorSound directly. The flag is set at once, so the alert
        // appears once whatever the user picks.
        if (!headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone() &&
            !deviceMapController.fmjVolumeAlertDisplayed
        ) {
            listener.showVolumeAlertDialog { playLocatorSound() }
            deviceMapController.fmjVolumeAlertDisplayed = true
            return
        }

        // Wearing detection is turned off while the sound plays and restored when it stops
        if (isSoundPlaying.get()) {
            // Stopping restores the wearing-detection state captured at start before the sound
            // stops.
            CoroutineScope(dispatcher).launch {
                wearableDetection?.run {
                    updateWearingDetectionUseCase.invoke(
                        copy(enabled = wearingDetectionInitialState)
                    )
                }
                stopLocatorSound()
            }
        } else {
            CoroutineScope(dispatcher).launch {
                wearableDetection?.run {
                    // Only a setting that is currently enabled is switched off before the sound
                    // starts.
                    if (enabled) {
                        updateWearingDetectionUseCase.invoke(copy(enabled = false))
                    }
                }
                playLocatorSound()
            }
        }
    }

    fun onSheetClicked() {
    }

    fun playLocatorSound() {
        // Marks the sound as playing after asking the controller to play, then logs a sound usage
        // event.
        deviceMapController.playSound()
        isSoundPlaying.set(true)
        analytics.logFindMyBritetixUsed(
            FindMyBritetixUsedEvent.UsageType.SOUND,
            if (deviceMapController.connectedDevice != null) {
                FindMyBritetixUsedInsightEvent.ConnectionState.CONNECTED
            } else {
                FindMyBritetixUsedInsightEvent.ConnectionState.DISCONNECTED
            }
        )
    }

    fun stopLocatorSound() {
        // Also handed to the controller in onStart, so the controller can end the sound and reset
        // the flag.
        deviceMapController.stopSound()
        isSoundPlaying.set(false)
    }

    private fun refreshBottomSheet() {
        // Nothing to refresh while the sheet is hidden or nothing is selected.
        if (view?.isBottomSheetHidden() == true) return

        selectedPin?.let { selected ->
            pins.find {
                // Matches the new pin by class and stored id because pin objects are recreated on
                // every redraw. If its connection state changed, the click handler runs again with
                // the new marker, which reselects it and refreshes the sheet.
                it.javaClass == selected.javaClass && it.findMyBritetixData().id == selected.findMyBritetixData().id
            }?.let { updated ->
                if (selected.isConnected() != updated.isConnected()) {
                    onMapMarkerClicked(updated.marker)
                }
            }
        }
    }

    fun onMapMarkerClicked(marker: Marker): Boolean {
        // A marker with no matching pin clears the selection, yet the sheet is still posted to
        // show.
        selectedPin = pins.find {
            it.marker.id == marker.id
        }
        selectedPin?.let {
            selectedDeviceConnected.set(it.isConnected())
            // The address lookup runs in a coroutine, with the loading flag true until it returns.
            loadingSelectedLocation.set(true)
            selectedLocationLastConnectionTime.set(it.lastTimeConnected().toLongDateString())
            CoroutineScope(dispatcher).launch {
                selectedLocationAddress.set(marker.position.getAddress())
                loadingSelectedLocation.set(false)
            }
        }
        // Pushes the new values into the layout now, so the sheet has its content before the
        // posted expansion runs.
        binding?.executePendingBindings()
        view?.bottomSheetPost {
            view?.showBottomSheet()
            selectedPin?.findMyBritetixData()?.apply {
                // Precise pins zoom to 17.5, approximate ones to 13.5.
                val updatedZoomLevel = if (this.isPreciseLocation) SELECTED_MARKER_ZOOM_LEVEL else 13.5f
                geoMap?.animateCamera(
                    CameraPosition(
                        LatLng(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0),
                        updatedZoomLevel, 0.0f, 0.0f
                    )
                )
            }
        }
        updateTitle()
        analytics.logFindMyBritetixUsed(
            FindMyBritetixUsedEvent.UsageType.MAP_MARKER,
            if (deviceMapController.connectedDevice != null) {
                FindMyBritetixUsedInsightEvent.ConnectionState.CONNECTED
            } else {
                FindMyBritetixUsedInsightEvent.ConnectionState.DISCONNECTED
            }
        )
        // Reports the click as handled.
        return true
    }

    private fun updateTitle() {
        val selectedFindMyBritetixData = selectedPin?.findMyBritetixData()
        if (selectedFindMyBritetixData != null) {
            // The pid is stored as text; a non-numeric or unknown pid leaves the previous title in
            // place.
            selectedFindMyBritetixData.pid?.toIntOrNull()?.let { pid ->
                DeviceProductId.fromPid(pid)?.let {
                    val deviceDef = deviceDefinitionProvider.getDeviceDefinition(it)
                    val title = deviceDef.deviceNameStringValue

                    // Combined-only, speaker-only and merged pins get the plain device name; other
                    // pins get the right or left variant.
                    if (deviceDef.isOnlyCombinedSupported() || deviceDef.isOnlySpeakerSupported() || selectedPin is MergedPin) {
                        sheetTitle.set(resourceProvider.getString(R.string.fmj_device_name, title))
                    } else if (!selectedFindMyBritetixData.isLeft) {
                        sheetTitle.set(resourceProvider.getString(R.string.fmj_device_name_right, title))
                    } else {
                        sheetTitle.set(getString(R.string.fmj_device_name_left, title))
                    }
                }
            }
        }
    }

    private fun onUserLocationChanged(location: Location) {
        // Called on every update; it returns early once the my-location layer is on.
        enableMyLocation()
        userLocation = location
        // Reaches the map only after activate has supplied a listener.
        location?.let { geoMapLocationListener?.onLocationChanged(it) }
        userLocationDebugText.set("User location: Lat ${location.latitude} Long ${location.longitude}")
    }

    fun onLocationSettingsChange(locationEnabled: Boolean) {
        if (locationEnabled) {
            enableMyLocation()
        } else {
            disableMyLocation()
        }
    }

    private fun onSystemVolumeChanged(systemVolume: Int) {
        soundVolume.set(systemVolume)
    }

    fun onDeviceLocationsChanged(findMyBritetixDataList: List<FindMyBritetixData>) {
        // Copies into the cached list, so later changes to the caller's list do not affect it.
        this.findMyBritetixDataList.clear()
        this.findMyBritetixDataList.addAll(findMyBritetixDataList)
        // The map is shown only while at least one location exists.
        showMap.set(findMyBritetixDataList.isNotEmpty())

        geoMap?.let {
            addMarkersToMap(it, findMyBritetixDataList)
            // An empty update still redraws, clearing all markers, but never moves the camera.
            if (findMyBritetixDataList.isNotEmpty()) {
                if (!didInitialZoom) {
                    centerMapOnPoints(it)
                    didInitialZoom = true
                }
            }
        }
    }

    fun onBottomSheetHidden() {
        // With the sheet gone, the map uses its full height again.
        geoMap?.setPadding(0, 0, 0, 0)
        bottomSheetVisible.set(false)
    }

    fun onBottomSheetShown() {
        geoMap?.run {
            // Bottom padding equal to the sheet height keeps map content above the sheet; a
            // missing sheet gives a padding of 0.
            setPadding(
                0,
                0,
                0,
                view?.bottomSheetHeight() ?: view?.bottomSheetMeasuredHeight() ?: 0
            )
        }
        bottomSheetVisible.set(true)
    }

    fun updateLeftConnectionText(connected: Boolean) {
        leftConnectedDebugText.set("Left connected: $connected")
    }

    fun updateRightConnectionText(connected: Boolean) {
        rightConnectedDebugText.set("Right connected: $connected")
    }

    fun getSoundVolumeChanged(): (Int) -> Unit = soundVolumeChanged

    fun isPreciseLocation() = isPreciseLocation

    fun getBottomSheetVisible() = bottomSheetVisible

    fun getGeoMap() = geoMap

    fun getLoadingSelectedLocation() = loadingSelectedLocation

    fun getPins() = pins

    fun getSelectedDeviceConnected() = selectedDeviceConnected

    fun getSelectedLocationAddress() = selectedLocationAddress

    fun getSelectedLocationLastConnectionTime() = selectedLocationLastConnectionTime

    fun getSelectedPin() = selectedPin

    fun isSoundPlaying() = isSoundPlaying

    fun getSoundMaxVolume() = soundMaxVolume

    fun getSoundVolume() = soundVolume

    // Setters replace state directly without redrawing markers or refreshing the sheet.
    fun setGeoMap(geoMap: Map?) {
        this.geoMap = geoMap
    }

    // Replaces the list reference; the next redraw clears and refills whichever list is set.
    fun setPins(pins: MutableList<MapPin>) {
        this.pins = pins
    }

    fun setSelectedPin(selectedPin: MapPin?) {
        this.selectedPin = selectedPin
    }

    fun getSheetTitle() = sheetTitle

    fun getShowEarEarbudDebugInfo() = showEarEarbudDebugInfo

    fun getLeftConnectedDebugText() = leftConnectedDebugText

    fun getRightConnectedDebugText() = rightConnectedDebugText

    fun getUserLocationDebugText() = userLocationDebugText

    fun getLeftLocationDebugText() = leftLocationDebugText

    fun getRightLocationDebugText() = rightLocationDebugText
}
