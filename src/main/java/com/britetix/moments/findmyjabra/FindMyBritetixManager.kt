/*
 * Wires a FindMyBritetixController to a location provider, a Room-backed repository and headset
 * sources, and turns its callbacks into a LiveData state stream. Adding a disconnect listener
 * first launches a preferences-to-Room migration on the dispatcher. The listener is subscribed to
 * the controller once that migration succeeds or is found not needed. Removal clears the stored
 * listener and unsubscribes under the same lock. The stored listener's identity decides whether a
 * late migration callback may still subscribe.
 */
package com.britetix.moments.findmyjabra

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.data.FindMyBritetixRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.sensor.location.BaseLocationProvider
import com.britetix.moments.data.sensor.location.ErrorResolver
import com.britetix.moments.data.sensor.location.FusedLocationProvider
import com.britetix.moments.data.sensor.location.LocationManager
import com.britetix.moments.findmyjabra.connection.DeviceConnectionEventProvider
import com.britetix.moments.findmyjabra.migration.FindMyBritetixPreferencesToRoomHelper
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.util.GetPreciseLocationPermissionUseCase
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.getPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class FindMyBritetixManager @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext val context: Context,
    headsetRepo: HeadsetRepo
) {

    /**
     * Must stay declared above findMyBritetixController, because property initializers run top to
     * bottom and the controller reads this value; the migration also launches on it.
     */
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val appRepo: PreferencesApplicationRepo =
        PreferencesApplicationRepo(context, SharedPrefsAppRepo())

    /**
     * Chosen once at construction from the app setting: device location services give
     * LocationManager, otherwise FusedLocationProvider; a later change of the setting does not
     * affect this instance.
     */
    private val locationProvider: BaseLocationProvider = if (appRepo.useDeviceLocationServices()) {
        LocationManager(LocationRequirementChecker, NoOpResolver())
    } else {
        FusedLocationProvider(MomentsApp.context, LocationRequirementChecker, NoOpResolver())
    }

    /**
     * Latest listener passed to add; it is the token the post-migration callback compares by
     * identity, and removal resets it to an empty lambda.
     */
    private var onDisconnectAndLocationStored: () -> Unit = {}
    private val findMyBritetixController = FindMyBritetixController(
        DeviceConnectionEventProvider(HeadsetManager),
        LocationRequirementChecker,
        FindMyBritetixRepositoryImpl(AppDatabase.getInstance(context)),
        locationProvider,
        appRepo,
        headsetRepo,
        GetPreciseLocationPermissionUseCase(MomentsApp.context),
        dispatcher
    )

    /**
     * Updated only through postValue, which works from any thread; successive posts made before
     * the main thread runs may collapse, so observers see only the last.
     */
    val findMyBritetixState: MutableLiveData<FindMyBritetixState> = MutableLiveData()

    /**
     * If migration is not required, onSuccess runs at once on the dispatcher thread; on failure
     * the error is only logged and onSuccess is never called, so that add subscribes nothing. Its
     * one caller ignores the returned Job.
     */
    private fun migrateFromPreferencesToRoom(onSuccess: () -> Unit): Job =
        CoroutineScope(dispatcher).launch {
            if (!FindMyBritetixPreferencesToRoomHelper.migrationRequired()) {
                onSuccess()
                return@launch
            }

            val helper = FindMyBritetixPreferencesToRoomHelper(
                getPreferences(),
                AppDatabase.getInstance(context)
            )

            helper.migrateToRoom().fold(
                onSuccess = { onSuccess() },
                onFailure = { exception ->
                    Log.e(
                        "BritetixCollaboration",
                        "FindMyBritetixPreferencesToRoomHelper.migrateToRoom() exception: ${exception.message}"
                    )
                }
            )
        }

    /**
     * Calls onResolved immediately without acting on the exception.
     */
    class NoOpResolver : ErrorResolver {
        override fun resolve(exception: Exception, onResolved: () -> Unit) {
            onResolved()
        }
    }

    /**
     * Only the disabled transition posts a state; enabling posts nothing and observers keep the
     * previous value.
     */
    private fun onFindMyBritetixEnabledChanged(enabled: Boolean) {
        if (!enabled) findMyBritetixState.postValue(FindMyBritetixState.Disabled)
    }

    private fun onLocationBeingRecorded() {
        findMyBritetixState.postValue(FindMyBritetixState.RecordingLocation)
    }

    private fun onLocationSettingsChanged(available: Boolean) {
        findMyBritetixState.postValue(
            if (available) FindMyBritetixState.LocationPermissionGranted
            else FindMyBritetixState.LocationPermissionError
        )
    }

    private fun subscribeOnDisconnectListener(listener: () -> Unit) {
        findMyBritetixController.subscribeToChanges(
            listener,
            ::onLocationBeingRecorded,
            ::onFindMyBritetixEnabledChanged,
            ::onLocationSettingsChanged
        )
    }

    fun addOnDisconnectAndLocationStoredListener(onDisconnectAndLocationStored: () -> Unit) {
        this.onDisconnectAndLocationStored = onDisconnectAndLocationStored

        migrateFromPreferencesToRoom {
            synchronized(this) {
                // Skips subscribing if removal or a newer add replaced the listener while
                // migration ran; for example, add(A) then add(B) before A's migration ends makes
                // A's callback see B and return.
                if (this.onDisconnectAndLocationStored === onDisconnectAndLocationStored) {
                    subscribeOnDisconnectListener(onDisconnectAndLocationStored)
                }
            }
        }
    }

    /**
     * Shares the lock with the post-migration subscribe, so clearing and unsubscribing cannot
     * interleave with it.
     */
    fun removeOnDisconnectAndLocationStoredListener() {
        synchronized(this) {
            onDisconnectAndLocationStored = {}
            findMyBritetixController.unsubscribeFromChanges()
        }
    }

    sealed class FindMyBritetixState {
        object RecordingLocation : FindMyBritetixState()
        object Disabled : FindMyBritetixState()
        object LocationPermissionGranted : FindMyBritetixState()
        object LocationPermissionError : FindMyBritetixState()
    }
}
