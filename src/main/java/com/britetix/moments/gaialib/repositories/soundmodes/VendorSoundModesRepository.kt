/*
 * Turns the request-and-callback exchange with the headset into suspend calls that return a Result
 * for sound mode, sound mode loop, ANC values, ANC maximum values and ANC onboarding status. Each
 * get or set call parks its continuation in a per-operation field. It then either completes at
 * once from a held reply or sends a request through RequestDispatcher. The private
 * SoundModesSubscriber, registered by prepare, receives device callbacks: a reply is stored in the
 * matching holder and handed to the parked continuation, an error resumes it with a failed Result,
 * and unsolicited notifications go straight to the listener sets. The shared instance exists only
 * between prepare and release, because the constructor is private.
 */
package com.britetix.moments.gaialib.repositories.soundmodes

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3SoundModesPlugin.Commands
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.GetCurrentSoundModeLoopRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.GetCurrentSoundModeRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.GetFFAncMaxValuesRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.GetFFAncOnboardingStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.GetFFAncValuesRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.SetCurrentSoundModeLoopRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.SetCurrentSoundModeRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.SetFFAncOnboardingStatusRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.soundmodes.SetFFAncValuesRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.SoundModesSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import unnamed.RequestDispatcher

/**
 * Repository for the headset's sound modes, ANC values and ANC onboarding status.
 * Requests are sent to the device and the replies are delivered as [Result]s.
 */
class VendorSoundModesRepository private constructor(private val vendor: BritetixV3Vendor) {

  /**
   * Holders for the latest reply per operation, written by the subscriber callbacks and read by
   * the matching check function. That function hands the value to any parked caller and sets the
   * holder back to null. Because each callback calls its check right after writing, a holder is
   * null again by the time the callback returns.
   */
  private var ancCurrentValuesCache: AncValues? = null
  private var getOnboardingStatus: AncOnboardingStatus? = null
  private var getSoundMode: SoundMode? = null
  private var getSoundModeLoop: List<SoundMode>? = null
  private var ancMaxValuesCache: AncValues? = null
  private var setAncValues: AncValues? = null
  private var setOnboardingStatus: AncOnboardingStatus? = null
  private var setSoundMode: SoundMode? = null
  private var setSoundModeLoop: List<SoundMode>? = null

  /**
   * Listeners for unsolicited device notifications. They are kept in sets, so adding the same
   * function object twice registers it once, and mutableSetOf keeps them in insertion order when
   * they are called.
   */
  private val ancLevelChangeListeners: MutableSet<kotlin.Function1<AncValues, Unit>> =
    mutableSetOf()

  private val onboardingStatusListeners: MutableSet<kotlin.Function1<AncOnboardingStatus, Unit>> =
    mutableSetOf()

  private val soundModeChangeListeners: MutableSet<kotlin.Function1<SoundMode, Unit>> =
    mutableSetOf()

  private val soundModeLoopChangeListeners: MutableSet<kotlin.Function1<List<SoundMode>, Unit>> =
    mutableSetOf()

  /**
   * Parked callers, one per operation. A new call overwrites the field, so only the most recent
   * caller of an operation can be resumed by a reply or error. Success paths leave the field set
   * after resuming, while error paths set it to null.
   */
  private var onGetCurrentFFAncValues: Continuation<Result<AncValues>>? = null

  private var onGetMaxFFAncValues: Continuation<Result<AncValues>>? = null

  private var onSetMaxFFAncValues: Continuation<Result<AncValues>>? = null

  private var onGetOnboardingStatus: Continuation<Result<AncOnboardingStatus>>? = null

  private var onSetOnboardingStatus: Continuation<Result<AncOnboardingStatus>>? = null

  private var onGetSoundMode: Continuation<Result<SoundMode>>? = null

  private var onSetSoundMode: Continuation<Result<SoundMode>>? = null

  private var onGetSoundModeLoop: Continuation<Result<List<SoundMode>>>? = null

  private var onSetSoundModeLoop: Continuation<Result<List<SoundMode>>>? = null

  /**
   * Drops every parked continuation and held reply without resuming them, so a coroutine still
   * suspended in a call stays suspended unless it is cancelled. It then empties the sound mode,
   * ANC level and sound mode loop listener sets.
   */
  fun reset() {
    this.onGetMaxFFAncValues = null
    this.ancMaxValuesCache = null
    this.onGetCurrentFFAncValues = null
    this.ancCurrentValuesCache = null
    this.onSetMaxFFAncValues = null
    this.setAncValues = null
    this.onGetOnboardingStatus = null
    this.getOnboardingStatus = null
    this.onSetOnboardingStatus = null
    this.setOnboardingStatus = null
    this.onGetSoundMode = null
    this.getSoundMode = null
    this.onSetSoundMode = null
    this.setSoundMode = null
    this.onGetSoundModeLoop = null
    this.getSoundModeLoop = null
    this.onSetSoundModeLoop = null
    this.setSoundModeLoop = null
    this.soundModeChangeListeners.clear()
    this.ancLevelChangeListeners.clear()
    this.soundModeLoopChangeListeners.clear()
  }

  fun addAncLevelChangeListener(listener: kotlin.Function1<AncValues, Unit>) {
    this.ancLevelChangeListeners.add(listener)
  }

  fun addOnboardingChangeListener(listener: kotlin.Function1<AncOnboardingStatus, Unit>) {
    this.onboardingStatusListeners.add(listener)
  }

  fun addSoundModeChangeListener(listener: kotlin.Function1<SoundMode, Unit>) {
    this.soundModeChangeListeners.add(listener)
  }

  fun addSoundModeLoopChangeListener(listener: kotlin.Function1<List<SoundMode>, Unit>) {
    this.soundModeLoopChangeListeners.add(listener)
  }

  /**
   * Stores the continuation before checking the holder, so a reply already held can resume it.
   * GetFFAncValuesRequest is sent only when nothing is held. The result then arrives through
   * onGetFFAncValues or through an error for GET_FF_ANC_CONFIGURATION. Failures come back as
   * Result.failure, not as thrown exceptions.
   */
  suspend fun getCurrentAncValues(context: Context): Result<AncValues> {
    return suspendCancellableCoroutine<Result<AncValues>> {
      onGetCurrentFFAncValues = it
      if (this.checkCurrentAncValues().not()) {
        RequestDispatcher.getInstance().send(context, GetFFAncValuesRequest(vendor))
      }
    }
  }

  /**
   * Same pattern as getCurrentAncValues, with the reply matched by onGetFFAncMaxValues and errors
   * by GET_FF_ANC_MAX_VALUES.
   */
  suspend fun getMaxAncValues(context: Context): Result<AncValues> {
    return suspendCancellableCoroutine<Result<AncValues>> {
      onGetMaxFFAncValues = it
      if (this.checkMaxAncValues().not()) {
        RequestDispatcher.getInstance().send(context, GetFFAncMaxValuesRequest(vendor))
      }
    }
  }

  /**
   * Resolved by onGetOnboardingStatus or a GET_FF_ANC_ONBOARDING_STATUS error. Onboarding
   * notifications go only to listeners.
   */
  suspend fun getOnboardingStatus(context: Context): Result<AncOnboardingStatus> {
    return suspendCancellableCoroutine<Result<AncOnboardingStatus>> {
      onGetOnboardingStatus = it
      if (this.checkGetOnboardingStatus().not()) {
        RequestDispatcher.getInstance().send(context, GetFFAncOnboardingStatusRequest(vendor))
      }
    }
  }

  /**
   * Example: with nothing held, the call sends GetCurrentSoundModeRequest and suspends. When
   * onGetSoundMode(m) fires, checkGetSoundMode resumes it and this returns Result.success(m). If
   * GET_SOUND_MODE fails with reason r instead, it returns
   * Result.failure(Exception(r.toString())).
   */
  suspend fun getSoundMode(context: Context): Result<SoundMode> {
    return suspendCancellableCoroutine<Result<SoundMode>> {
      onGetSoundMode = it
      if (this.checkGetSoundMode().not()) {
        RequestDispatcher.getInstance().send(context, GetCurrentSoundModeRequest(vendor))
      }
    }
  }

  /**
   * Resolved by onGetSoundModeLoop or a GET_SOUND_MODE_LOOP error.
   */
  suspend fun getSoundModeLoop(context: Context): Result<List<SoundMode>> {
    return suspendCancellableCoroutine<Result<List<SoundMode>>> {
      onGetSoundModeLoop = it
      if (this.checkGetSoundModeLoop().not()) {
        RequestDispatcher.getInstance().send(context, GetCurrentSoundModeLoopRequest(vendor))
      }
    }
  }

  /**
   * Called by release before the subscriber is unsubscribed.
   */
  fun releaseVendor() {
    this.vendor.stopAll()
    this.vendor.removeAll()
  }

  /**
   * Removal matches by equality, so pass the same function object that was added; a lambda written
   * out again is a different object and removes nothing.
   */
  fun removeAncLevelChangeListener(listener: kotlin.Function1<AncValues, Unit>) {
    this.ancLevelChangeListeners.remove(listener)
  }

  fun removeOnboardingChangeListener(listener: kotlin.Function1<AncOnboardingStatus, Unit>) {
    this.onboardingStatusListeners.remove(listener)
  }

  fun removeSoundModeChangeListener(listener: kotlin.Function1<SoundMode, Unit>) {
    this.soundModeChangeListeners.remove(listener)
  }

  fun removeSoundModeLoopChangeListener(listener: kotlin.Function1<List<SoundMode>, Unit>) {
    this.soundModeLoopChangeListeners.remove(listener)
  }

  /**
   * The continuation goes into onSetMaxFFAncValues, which is the field that checkSetAncValues and
   * the SET_FF_ANC_CONFIGURATION error branch resume. The returned value is whatever the device
   * sends back through onSetFFAncValues, not the ancValues passed in.
   */
  suspend fun setAncValues(context: Context, ancValues: AncValues): Result<AncValues> {
    return suspendCancellableCoroutine<Result<AncValues>> {
      this.onSetMaxFFAncValues = it
      if (this.checkSetAncValues().not()) {
        RequestDispatcher.getInstance().send(context, SetFFAncValuesRequest(vendor, ancValues))
      }
    }
  }

  /**
   * Resolved by onSetOnboardingStatus or a SET_FF_ANC_ONBOARDING_STATUS error.
   */
  suspend fun setOnboardingStatus(
    context: Context,
    ancOnboardingStatus: AncOnboardingStatus
  ): Result<AncOnboardingStatus> {
    return suspendCancellableCoroutine<Result<AncOnboardingStatus>> {
      this.onSetOnboardingStatus = it
      if (this.checkSetOnboardingStatus().not()) {
        RequestDispatcher.getInstance()
          .send(context, SetFFAncOnboardingStatusRequest(vendor, ancOnboardingStatus))
      }
    }
  }

  /**
   * Resolved by onSetSoundMode or a SET_SOUND_MODE error. A later onSoundModeNotification reaches
   * only the listeners, not this caller.
   */
  suspend fun setSoundMode(context: Context, soundMode: SoundMode): Result<SoundMode> {
    return suspendCancellableCoroutine<Result<SoundMode>> {
      this.onSetSoundMode = it
      if (this.checkSetSoundMode().not()) {
        RequestDispatcher.getInstance()
          .send(context, SetCurrentSoundModeRequest(vendor, soundMode))
      }
    }
  }

  /**
   * Resolved by onSetSoundModeLoop or a SET_SOUND_MODE_LOOP error. The caller gets the list the
   * device reports back.
   */
  suspend fun setSoundModeLoop(context: Context, soundModeLoop: List<SoundMode>): Result<List<SoundMode>> {
    return suspendCancellableCoroutine<Result<List<SoundMode>>> {
      this.onSetSoundModeLoop = it
      if (this.checkSetSoundModeLoop().not()) {
        RequestDispatcher.getInstance()
          .send(context, SetCurrentSoundModeLoopRequest(vendor, soundModeLoop))
      }
    }
  }

  /**
   * Returns true when a reply was held, meaning the caller needs no request. The value is wrapped
   * twice: the outer Result is the continuation's resume value, and the inner one is the
   * Result<AncValues> the suspend function returns. A held reply is cleared even when no caller is
   * parked, so it is not kept for a later call.
   */
  private fun checkCurrentAncValues(): Boolean {
    this.ancCurrentValuesCache?.let { result ->
      try {
        // Resuming a continuation that was already resumed throws IllegalStateException. That can
        // happen when the field still holds a caller finished earlier, and catching it lets the
        // holder still be cleared.
        onGetCurrentFFAncValues?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      ancCurrentValuesCache = null
      return true
    }
    return false
  }

  /**
   * Same contract as checkCurrentAncValues, for the onboarding status read.
   */
  private fun checkGetOnboardingStatus(): Boolean {
    this.getOnboardingStatus?.let { result ->
      try {
        onGetOnboardingStatus?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      getOnboardingStatus = null
      return true
    }
    return false
  }

  /**
   * Same contract, for the current sound mode.
   */
  private fun checkGetSoundMode(): Boolean {
    this.getSoundMode?.let { result ->
      try {
        onGetSoundMode?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      getSoundMode = null
      return true
    }
    return false
  }

  /**
   * Same contract, for the sound mode loop read.
   */
  private fun checkGetSoundModeLoop(): Boolean {
    this.getSoundModeLoop?.let { result ->
      try {
        onGetSoundModeLoop?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      getSoundModeLoop = null
      return true
    }
    return false
  }

  /**
   * Same contract, for ANC maximum values.
   */
  private fun checkMaxAncValues(): Boolean {
    this.ancMaxValuesCache?.let { result ->
      try {
        onGetMaxFFAncValues?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      ancMaxValuesCache = null
      return true
    }
    return false
  }

  /**
   * Same contract, resuming the setAncValues caller stored in onSetMaxFFAncValues.
   */
  private fun checkSetAncValues(): Boolean {
    this.setAncValues?.let { result ->
      try {
        onSetMaxFFAncValues?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      setAncValues = null
      return true
    }
    return false
  }

  /**
   * Same contract, for the onboarding status write.
   */
  private fun checkSetOnboardingStatus(): Boolean {
    this.setOnboardingStatus?.let { result ->
      try {
        onSetOnboardingStatus?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      setOnboardingStatus = null
      return true
    }
    return false
  }

  /**
   * Same contract, for the sound mode write.
   */
  private fun checkSetSoundMode(): Boolean {
    this.setSoundMode?.let { result ->
      try {
        onSetSoundMode?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      setSoundMode = null
      return true
    }
    return false
  }

  /**
   * Same contract, for the sound mode loop write.
   */
  private fun checkSetSoundModeLoop(): Boolean {
    this.setSoundModeLoop?.let { result ->
      try {
        onSetSoundModeLoop?.resumeWith(Result.success(Result.success(result)))
      } catch (e: IllegalStateException) {
      }
      setSoundModeLoop = null
      return true
    }
    return false
  }

  /**
   * Subscribed in prepare and unsubscribed in release; replies fill holders and resume parked
   * callers, notifications fan out to listeners, and errors fail the parked caller of the matching
   * command.
   */
  private val soundModesSubscriber = object : SoundModesSubscriber {
    override fun onAncLevelNotification(ancValues: AncValues) {
      for (listener in ancLevelChangeListeners) {
        listener(ancValues)
      }
    }

    override fun onErrorReceived(command: Commands?, reason: Reason?) {
      // An error with a null reason also fails the matching caller, with the message "null".
      // Commands not listed below are ignored.
      run {
        // Each branch resumes the caller with a failed inner Result and then nulls the field. A
        // reply for the same command arriving later therefore finds no caller and is dropped by
        // its check.
        when (command) {
          Commands.GET_FF_ANC_MAX_VALUES -> {
            try {
              // The error text comes from reason.toString(). Callers get a plain Exception with
              // that message, not the Reason itself.
              onGetMaxFFAncValues?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onGetMaxFFAncValues = null
          }
          // GET_FF_ANC_CONFIGURATION belongs to getCurrentAncValues, and SET_FF_ANC_CONFIGURATION
          // below belongs to setAncValues.
          Commands.GET_FF_ANC_CONFIGURATION -> {
            try {
              onGetCurrentFFAncValues?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onGetCurrentFFAncValues = null
          }
          Commands.SET_FF_ANC_CONFIGURATION -> {
            try {
              onSetMaxFFAncValues?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onSetMaxFFAncValues = null
          }
          Commands.GET_FF_ANC_ONBOARDING_STATUS -> {
            try {
              onGetOnboardingStatus?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onGetOnboardingStatus = null
          }
          Commands.SET_FF_ANC_ONBOARDING_STATUS -> {
            try {
              onSetOnboardingStatus?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onSetOnboardingStatus = null
          }
          Commands.GET_SOUND_MODE -> {
            try {
              onGetSoundMode?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onGetSoundMode = null
          }
          Commands.SET_SOUND_MODE -> {
            try {
              onSetSoundMode?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onSetSoundMode = null
          }
          Commands.GET_SOUND_MODE_LOOP -> {
            try {
              onGetSoundModeLoop?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onGetSoundModeLoop = null
          }
          Commands.SET_SOUND_MODE_LOOP -> {
            try {
              onSetSoundModeLoop?.resumeWith(Result.success(Result.failure(Exception(reason.toString()))))
            } catch (e: IllegalStateException) {
            }
            onSetSoundModeLoop = null
          }
          else -> {
          }
        }
      }
    }

    // Each reply callback writes the holder first and then checks, so the value reaches whichever
    // caller is parked at that moment. With no caller parked, it is dropped.
    override fun onGetFFAncMaxValues(ancValues: AncValues) {
      ancMaxValuesCache = ancValues
      checkMaxAncValues()
    }

    override fun onGetFFAncValues(ancValues: AncValues) {
      ancCurrentValuesCache = ancValues
      checkCurrentAncValues()
    }

    override fun onGetOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus) {
      getOnboardingStatus = ancOnboardingStatus
      checkGetOnboardingStatus()
    }

    override fun onGetSoundMode(soundMode: SoundMode) {
      getSoundMode = soundMode
      checkGetSoundMode()
    }

    override fun onGetSoundModeLoop(soundModeLoop: List<SoundMode>) {
      getSoundModeLoop = soundModeLoop
      checkGetSoundModeLoop()
    }

    // Notification callbacks call every listener synchronously and do not touch parked callers or
    // holders.
    override fun onOnboardingStatusNotification(ancOnboardingStatus: AncOnboardingStatus) {
      for (listener in onboardingStatusListeners) {
        listener(ancOnboardingStatus)
      }
    }

    // The device's confirmation of a write, returned to the setAncValues caller as its result.
    override fun onSetFFAncValues(ancValues: AncValues) {
      setAncValues = ancValues
      checkSetAncValues()
    }

    override fun onSetOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus) {
      setOnboardingStatus = ancOnboardingStatus
      checkSetOnboardingStatus()
    }

    override fun onSetSoundMode(soundMode: SoundMode) {
      setSoundMode = soundMode
      checkSetSoundMode()
    }

    override fun onSetSoundModeLoop(soundModeLoop: List<SoundMode>) {
      setSoundModeLoop = soundModeLoop
      checkSetSoundModeLoop()
    }

    override fun onSoundModeLoopNotification(soundModeLoop: List<SoundMode>) {
      for (listener in soundModeLoopChangeListeners) {
        listener(soundModeLoop)
      }
    }

    override fun onSoundModeNotification(soundMode: SoundMode) {
      for (listener in soundModeChangeListeners) {
        listener(soundMode)
      }
    }
  }

  companion object {
    /**
     * Shared instance: null until prepare and again after release. The setter is private, so only
     * those two functions change it.
     */
    var instance: VendorSoundModesRepository? = null; private set

    /**
     * Creates the instance and subscribes its subscriber only when none exists. A later call while
     * an instance exists does nothing, even with a different vendor or publication manager.
     */
    fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
      if (this.instance == null) {
        this.instance = VendorSoundModesRepository(vendor).also {
          publicationManager.subscribe(it.soundModesSubscriber)
        }
      }
    }

    /**
     * Stops the vendor and unsubscribes before dropping the instance; with no instance it only
     * sets instance to null. Callers still suspended are not resumed here.
     */
    fun release(publicationManager: PublicationManager) {
      this.instance?.apply {
        this.releaseVendor()
        publicationManager.unsubscribe(this.soundModesSubscriber)
      }
      this.instance = null
    }
  }
}
