/*
 * Collects a supported-or-not answer for every Feature from two publication streams, one for each
 * source enum, into one shared map, and turns the complete map into a single suspend result. Each
 * answer callback stores its flag and then checks whether every Feature constant has a key.
 * getSupportedFeatures parks its continuation and runs the same check, so it returns at once when
 * all answers are already in and otherwise waits for the last one. An error from either stream
 * fails the pending call, and the map outlives each call until reset replaces it.
 */
package com.britetix.moments.gaialib.repositories.features

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixFeatureSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import unnamed.PublicationManager
import unnamed.QtilFeature
import unnamed.QtilFeatureSubscriber

/**
 * Repository responsible for finding out which of the available features
 * in [Feature] the device supports (if any).
 * The results are cached internally so feature support is never needed to be queried
 * twice.
 */
class FeaturesRepository private constructor() {
    /**
     * Holds one key for each Feature that has answered, with true meaning supported. A constant
     * with no key yet holds back the result, and a repeated answer overwrites the earlier flag.
     */
    private var features: ConcurrentHashMap<Feature, Boolean> = ConcurrentHashMap()
    private var onGetFeatures: CancellableContinuation<Result<List<Feature>>>? = null

    private val qtilFeatureSubscriber = object : QtilFeatureSubscriber {
        override fun onError(reason: Reason) {
            // An error leaves the map untouched, so stored answers remain and a later
            // getSupportedFeatures can still complete once the remaining answers arrive.
            onGetFeatures?.resume(
                Result.failure(Exception("Error getting supported features from device: $reason")),
            )
            onGetFeatures = null
        }

        override fun onFeatureNotSupported(qtilFeature: QtilFeature, reason: Reason) {
            features[Feature.valueOf(qtilFeature)] = false
            checkInfoAndResume()
        }

        override fun onFeatureSupported(qtilFeature: QtilFeature, version: Int) {
            features[Feature.valueOf(qtilFeature)] = true
            checkInfoAndResume()
        }
    }

    private val britetixFeatureSubscriber = object : BritetixFeatureSubscriber {
        override fun onError(reason: Reason) {
            onGetFeatures?.resume(
                Result.failure(Exception("Error getting supported features from device: $reason")),
            )
            onGetFeatures = null
        }

        override fun onFeatureNotSupported(britetixFeature: BritetixFeature, reason: Reason) {
            features[Feature.valueOf(britetixFeature)] = false
            checkInfoAndResume()
        }

        override fun onFeatureSupported(britetixFeature: BritetixFeature) {
            features[Feature.valueOf(britetixFeature)] = true
            checkInfoAndResume()
        }
    }

    private fun checkInfoAndResume() {
        // Example: with 28 of the 29 constants answered this returns without effect; the 29th
        // answer resumes the caller with only the true-valued keys, such as BASIC and ANC when
        // those two alone were supported.
        if (features.keys.containsAll(Feature.values().toList())) {
            try {
                onGetFeatures?.resume(
                    Result.success(
                        features.filter { it.value }
                            .keys.toList(),
                    ),
                )
            } catch (ex: Exception) {
                // An exception from resuming is logged rather than thrown into the publication
                // callback, and the field is still cleared below.
                Log.e("GAIA", "checkInfoAndResume exception: " + ex.message)
            }
            onGetFeatures = null
        }
    }

    suspend fun getSupportedFeatures(): Result<List<Feature>> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            onGetFeatures = cancellableContinuation
            // Checking right away lets a call made after every answer has arrived return without
            // waiting for another publication.
            checkInfoAndResume()
        }
    }

    fun reset() {
        onGetFeatures = null
        // A fresh map makes every Feature unanswered again, so the next call waits for a full new
        // set of answers.
        features = ConcurrentHashMap()
    }

    companion object {
        var instance: FeaturesRepository? = null
            private set

        fun prepare(publicationManager: PublicationManager) {
            // Both listeners are subscribed only on the first prepare, and any later call does
            // nothing.
            if (instance == null) {
                val repository = FeaturesRepository()
                publicationManager.subscribe(repository.qtilFeatureSubscriber)
                publicationManager.subscribe(repository.britetixFeatureSubscriber)
                instance = repository
            }
        }

        fun release(publicationManager: PublicationManager) {
            instance?.run {
                publicationManager.unsubscribe(qtilFeatureSubscriber)
                publicationManager.unsubscribe(britetixFeatureSubscriber)
                // The cached answers go away with the instance, so the next prepare starts from an
                // empty map.
                instance = null
            }
        }
    }
}
