/*
 * Merges a headset's connection state and many headset feature streams into one NotificationState.
 * Only the connection source is attached at start. A Connected event records the device and
 * attaches every headset source, and a Disconnected or Error event detaches them and clears their
 * cached values. Each source callback stores its latest value in a field and calls updateState,
 * which emits only once the device name, battery state and smart sound flag are all known. An
 * FFANC activation check and listener decide whether the ANC ambience mode is shown as supported.
 */
package com.britetix.moments.appservice.momentnotification

import android.annotation.SuppressLint
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.findmyjabra.FindMyBritetixManager
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSound
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceBatteryStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.features.AmbienceModeFeatureLiveData
import com.britetix.moments.jabralib.livedata.features.SpatialSoundLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.moments.livedata.MomentSelectedState
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.smartsound.livedata.DetectionStateLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.soundmode.SoundModeState
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.spatialsound.SpatialSoundState
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.util.safeLet
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationMomentStateLiveData internal constructor(
  deviceConnectionState: DeviceConnectionStateLiveData,
  private val storedMomentsLiveData: StoredMomentsLiveData,
  private val momentSelectedStateLiveData: MomentSelectedStateLiveData,
  private val smartSoundStateLiveData: DetectionStateLiveData,
  private val batteryStateLiveData: DeviceBatteryStateLiveData,
  private val earbudConnectionStateLiveData: DeviceEarbudConnectionStateLiveData,
  private val findMyBritetixLiveData: MutableLiveData<FindMyBritetixManager.FindMyBritetixState>,
  private val soundModeStateLiveData: SoundModeStateLiveData,
  private val spatialSoundStateLiveData: SpatialSoundLiveData,
  private val ambienceModeFeatureLiveData: AmbienceModeFeatureLiveData,
  private val ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
  private val inCallLiveData: InCallLiveData,
  internal val headsetRepo: HeadsetRepo
) : MediatorLiveData<NotificationState>(), HeadsetPreferences.FFANCActivatedChangedListener {
  /**
   * Each field caches the latest value of one source; null means nothing has arrived yet, or the
   * value was cleared by resetHeadsetDataSources.
   */
  private var deviceName: String? = null
  private var productId: DeviceProductId? = null
  private var storedMoments: List<Moment>? = null
  private var momentSelectedState: MomentSelectedState? = null
  private var batteryState: BatteryState? = null
  private var smartSoundActive: Boolean? = null
  private var earbudConnectionState: EarbudConnectionState? = null
  /**
   * Its mode entries are changed in place by onAmbienceModeChangeEvent, onAmbienceModeChanged and
   * onFFANCActivated, so enabled and supported flags here can differ from the source's values.
   */
  internal var ambienceMode: AmbienceMode? = null
  private var soundModeState: SoundModeState? = null
  private var spatialSoundState: SpatialSoundState? = null
  /**
   * Null until the check started on connection finishes. Only false hides ANC, so a null value
   * leaves ANC as reported.
   */
  internal var isFFANCActivated: Boolean? = null
  internal var device: Device? = null

  init {
    // Loading stays the value until updateState first has a name, a battery state and a smart
    // sound flag.
    value = NotificationState.Loading
    addSource(deviceConnectionState) { onDeviceConnectionChanged(it) }
  }

  @SuppressLint("DefaultLocale")
  private fun addAmbienceModeChangeEventLiveData() {
    // Removing first lets a later connection re-attach the source. MediatorLiveData rejects a
    // source that is already attached with a different observer, and each call passes a new
    // lambda. The same pattern is used by every add method below.
    removeSource(ambienceModeChangeEventLiveData)
    // Null change events are dropped here and never reach the handler.
    addSource(ambienceModeChangeEventLiveData) { it?.let { onAmbienceModeChangeEvent(it) } }
  }

  @SuppressLint("DefaultLocale")
  private fun addAmbienceSoundModeStateLiveData() {
    removeSource(ambienceModeFeatureLiveData)
    addSource(ambienceModeFeatureLiveData) { it?.let { onAmbienceModeChanged(it) } }
  }

  private fun addBatterySource() {
    removeSource(batteryStateLiveData)
    addSource(batteryStateLiveData) { onBatteryStateChanged(it) }
  }

  private fun addEarbudConnectionSource() {
    removeSource(earbudConnectionStateLiveData)
    addSource(earbudConnectionStateLiveData) { onEarbudConnectionChanged(it) }
  }

  private fun addFindMyBritetixSource() {
    removeSource(findMyBritetixLiveData)
    addSource(findMyBritetixLiveData) { onFindMyBritetixStateChanged(it) }
  }

  private fun addHeadsetDataSources() {
    addStoredMomentsSource()
    addSelectedMomentSource()
    addBatterySource()
    addSmartSoundSource()
    addEarbudConnectionSource()
    addFindMyBritetixSource()
    // Attaches either the ambience mode sources or the sound mode source, never both. The choice
    // waits on the support check, so these sources can be attached after the rest of this method
    // has finished. Sources are attached on the main thread; the support check leaves it itself.
    CoroutineScope(Dispatchers.Main).launch {
      // A null device or handler, or a failed check, counts as unsupported, so the sound mode
      // source is used instead.
      if (device?.featureSupportHandler?.isAmbienceModeSupported()?.successOrNull() == true) {
        addAmbienceSoundModeStateLiveData()
        addAmbienceModeChangeEventLiveData()
      } else {
        addSoundModeStateLiveData()
      }
    }
    // These two are attached at once and do not wait for the support check above.
    addSpatialSoundStateLiveData()
    addInCallLiveData()
  }

  private fun addInCallLiveData() {
    removeSource(inCallLiveData)
    addSource(inCallLiveData) { onInCallChanged(it) }
  }

  private fun addSelectedMomentSource() {
    removeSource(momentSelectedStateLiveData)
    addSource(momentSelectedStateLiveData) { onMomentSelectedChanged(it) }
  }

  private fun addSmartSoundSource() {
    removeSource(smartSoundStateLiveData)
    addSource(smartSoundStateLiveData) { onSmartSoundStateChanged(it) }
  }

  private fun addSoundModeStateLiveData() {
    removeSource(soundModeStateLiveData)
    addSource(soundModeStateLiveData) { onSoundModeStateChanged(it) }
  }

  private fun addSpatialSoundStateLiveData() {
    removeSource(spatialSoundStateLiveData)
    addSource(spatialSoundStateLiveData) { onSpatialSoundChanged(it) }
  }

  private fun addStoredMomentsSource() {
    removeSource(storedMomentsLiveData)
    addSource(storedMomentsLiveData) { onStoredMomentsChanged(it) }
  }

  private fun onSpatialSoundChanged(spatialSound: SpatialSound?) {
    spatialSound?.let {
      // The first value builds a fresh state. Later values keep the context that onInCallChanged
      // chose.
      val spatialSoundState = spatialSoundState?.copy(spatialSound = it) ?: SpatialSoundState(it)
      this@NotificationMomentStateLiveData.spatialSoundState = spatialSoundState
      updateState()
    }
  }

  private fun onBatteryStateChanged(it: BatteryState?) {
    // A null battery state is stored as well, which stops updateState from emitting until a
    // battery state arrives again.
    this.batteryState = it
    updateState()
  }

  private fun onDeviceConnectionChanged(connectionState: DeviceConnectionState) {
    when (connectionState) {
      is DeviceConnectionState.Connected -> {
        device = connectionState.device
        productId = connectionState.device.infoHandler.productId
        // The non-null assertion holds only if the product id just read is non-null.
        if (DeviceToggle.FFANCActivationOnConnection.isSupported(productId!!)) {
          // The result is written from a background thread without calling updateState. It takes
          // effect only when the next ambience mode value passes through onAmbienceModeChanged.
          CoroutineScope(Dispatchers.Default).launch {
            isFFANCActivated =
              GetFFANCPersonalizationCompleteUseCase(device, headsetRepo).invoke()
          }
          // The listener catches activation that happens after the check; onFFANCActivated then
          // marks ANC supported.
          headsetRepo.addFFANCActivatedChangedListener(this)
        }
        deviceName = connectionState.device.infoHandler.productName
        // Runs on every Connected event. Because each add method removes before adding, sources
        // are not attached twice.
        addHeadsetDataSources()
      }
      is DeviceConnectionState.Configuring -> {
      }
      is DeviceConnectionState.Disconnected, is DeviceConnectionState.Error -> {
        device = null
        productId = null
        deviceName = null
        // After the reset, the name, battery and smart sound values are all null, so the
        // updateState call below emits nothing and observers keep the last emitted state.
        resetHeadsetDataSources()
      }
    }
    // On Configuring this only re-emits from the cached values.
    updateState()
  }

  private fun onStoredMomentsChanged(moments: List<Moment>?) {
    this@NotificationMomentStateLiveData.storedMoments = moments
    updateState()
  }

  /**
   * Nothing happens until a spatial sound value has arrived. Example: a call is connected and
   * Communication is supported, so the context becomes Communication; with no call, or without
   * that support, it becomes Media.
   */
  private fun onInCallChanged(connected: Boolean) {
    spatialSoundState?.let { spatialSoundState ->
      val isSupported =
        spatialSoundState.spatialSound
          ?.getSpatialSoundSupport(SpatialSoundHandler.Context.Communication)
          ?.isSupported == true
      this.spatialSoundState =
        spatialSoundState.copy(
          context =
            if (connected && isSupported) SpatialSoundHandler.Context.Communication
            else SpatialSoundHandler.Context.Media
        )
      updateState()
    }
  }

  /**
   * Events other than MODE are ignored.
   */
  private fun onAmbienceModeChangeEvent(changeEvent: AmbienceMode.ChangeEvent) {
    when (changeEvent) {
      AmbienceMode.ChangeEvent.MODE -> {
        CoroutineScope(Dispatchers.Default).launch {
          // Finds the mode the cache marks as enabled; if none is enabled, the coroutine stops.
          // Type strings must equal a Settings name once uppercased, or valueOf throws.
          val ambienceModeEnablingOnChangeEvent =
            AmbienceMode.Settings.valueOf(
              ambienceMode?.modes?.firstOrNull { it.enabled == true }?.type?.uppercase(Locale.ROOT)
                ?: return@launch
            )
          val headsetAmbienceMode =
            device?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()
          // A null headset answer, or one that matches the cache, leaves everything unchanged.
          // Example: the cache has ANC enabled but the headset reports another setting, so ANC is
          // disabled and the entry of that setting is enabled.
          if (headsetAmbienceMode != null &&
            headsetAmbienceMode != ambienceModeEnablingOnChangeEvent
          ) {
            ambienceMode?.modes?.firstOrNull { mode -> mode.enabled == true }?.enabled = false
            ambienceMode
              ?.modes
              ?.firstOrNull { mode ->
                AmbienceMode.Settings.valueOf(mode.type.uppercase(Locale.ROOT)) ==
                  headsetAmbienceMode
              }
              ?.let { it.enabled = true }
            // LiveData values must be set on the main thread, so updateState is switched back
            // there after the headset query.
            withContext(Dispatchers.Main) { updateState() }
          }
        }
      }
      else -> {}
    }
  }

  private fun onMomentSelectedChanged(moment: MomentSelectedState?) {
    this.momentSelectedState = moment
    updateState()
  }

  /**
   * Sets the value directly and skips updateState. Any later updateState that emits replaces it,
   * and other states change nothing.
   */
  private fun onFindMyBritetixStateChanged(findMyBritetixState: FindMyBritetixManager.FindMyBritetixState) {
    when (findMyBritetixState) {
      is FindMyBritetixManager.FindMyBritetixState.RecordingLocation -> {
        value = NotificationState.RecordingLocation
      }
      else -> {}
    }
  }

  private fun onSoundModeStateChanged(soundMode: SoundModeState) {
    // A sound mode with neither ANC nor hear-through supported is dropped, so the previously
    // stored state stays.
    if (soundMode.activeNoiseCancellation.supported || soundMode.hearThrough.supported) {
      this@NotificationMomentStateLiveData.soundModeState = soundMode
      updateState()
    }
  }

  private fun onAmbienceModeChanged(ambienceMode: AmbienceMode) {
    // An unsupported ambience mode is ignored and the previous cached value stays.
    if (ambienceMode.supported) {
      this.ambienceMode = ambienceMode.copy()
      // Hides ANC only when the FFANC check has returned false; while the check is pending (null),
      // ANC stays as reported.
      if (isFFANCActivated == false) {
        this.ambienceMode
          ?.modes
          ?.firstOrNull {
            AmbienceMode.Settings.valueOf(it.type.uppercase(Locale.ROOT)) ==
              AmbienceMode.Settings.ANC
          }
          ?.let { it.supported = false }
      }
      updateState()
    }
  }

  private fun onEarbudConnectionChanged(it: EarbudConnectionState?) {
    this.earbudConnectionState = it
    updateState()
  }

  /**
   * Smart sound needs a selected moment. Without one, the method returns before setting the value,
   * so the previous state stays. The switcher state accepts its optional fields as null.
   */
  private fun emitState(deviceName: String, batteryState: BatteryState, isSmartSound: Boolean) {
    val state =
      if (isSmartSound) {
        NotificationState.SmartSound(
          deviceName,
          batteryState,
          (momentSelectedState as? MomentSelectedState.Selected)?.moment ?: return
        )
      } else {
        NotificationState.MomentsSwitcher(
          deviceName,
          batteryState,
          earbudConnectionState,
          momentSelectedState,
          storedMoments,
          ambienceMode,
          soundModeState,
          spatialSoundState
        )
      }
    value = state
  }

  /**
   * Folds the four detector states into one flag: Detecting and Detected mean active; Unsupported
   * and Inactive mean inactive.
   */
  private fun onSmartSoundStateChanged(smartSoundState: MomentDetector.State) {
    when (smartSoundState) {
      is MomentDetector.State.Unsupported,
      is MomentDetector.State.Inactive -> {
        smartSoundActive = false
        updateState()
      }
      is MomentDetector.State.Detecting,
      is MomentDetector.State.Detected -> {
        smartSoundActive = true
        updateState()
      }
    }
  }

  /**
   * Each source is detached before its cached value is cleared, so a late callback cannot refill a
   * cleared field. The FFANC listener registered on connection is removed here too.
   */
  private fun resetHeadsetDataSources() {
    removeSource(storedMomentsLiveData)
    storedMoments = null
    removeSource(momentSelectedStateLiveData)
    momentSelectedState = null
    removeSource(batteryStateLiveData)
    batteryState = null
    removeSource(smartSoundStateLiveData)
    smartSoundActive = null
    removeSource(earbudConnectionStateLiveData)
    earbudConnectionState = null
    removeSource(ambienceModeFeatureLiveData)
    removeSource(ambienceModeChangeEventLiveData)
    ambienceMode = null
    removeSource(soundModeStateLiveData)
    soundModeState = null
    removeSource(spatialSoundStateLiveData)
    removeSource(inCallLiveData)
    spatialSoundState = null
    headsetRepo.removeFFANCActivatedChangedListener(this)
    isFFANCActivated = null
  }

  /**
   * The block runs only when all three values are non-null, which is why emitState can take them
   * as non-null parameters.
   */
  internal fun updateState() {
    safeLet(deviceName, batteryState, smartSoundActive) { deviceName, batteryState, isActive ->
      emitState(deviceName, batteryState, isActive)
    }
  }

  @SuppressLint("DefaultLocale")
  override fun onFFANCActivated() {
    isFFANCActivated = true
    ambienceMode
      ?.modes
      ?.firstOrNull {
        AmbienceMode.Settings.valueOf(it.type.uppercase(Locale.ROOT)) ==
          AmbienceMode.Settings.ANC
      }
      ?.let { it.supported = true }
    updateState()
  }
}
