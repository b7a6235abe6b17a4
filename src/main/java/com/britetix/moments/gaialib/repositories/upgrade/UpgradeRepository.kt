/*
 * Runs a device upgrade through one shared repository object. prepare creates the instance and
 * subscribes its subscriber to the PublicationManager, and release unsubscribes it and clears the
 * instance, so prepare has to run before instance is used. startUpgrade, confirmUpgrade and
 * abortUpgrade each build a request and hand it to the RequestManager. Upgrade events come back
 * through the subscriber, which records chunk sizes in the public fields and forwards errors and
 * progress to the listeners set by addProgressListeners. Request callbacks report their own
 * failures to the same fail listener with a fixed ErrorCode.
 */
package com.britetix.moments.gaialib.repositories.upgrade

import android.content.Context
import android.net.Uri
import android.util.Log
import com.britetix.moments.gaialib.repositories.utils.SystemUtils
import unnamed.AbortRequest
import unnamed.AlertType
import unnamed.ChunkSizeType
import unnamed.CommitAction
import unnamed.ConfirmationRequest
import unnamed.ErrorCode
import unnamed.ErrorWrapper
import unnamed.PublicationManager
import unnamed.RequestCallback
import unnamed.RequestManager
import unnamed.UpgradeCommand
import unnamed.UpgradeRequest
import unnamed.UpgradeSubscriber

class UpgradeRepository private constructor(
    private val mRequestManager: RequestManager
) {

    /**
     * Only one listener pair is held, and addProgressListeners replaces it. Events that arrive
     * before it is called are logged but not forwarded.
     */
    private var upgradeProgressListener: ((Any) -> Unit)? = null
    private var upgradeFailListener: ((Any) -> Unit)? = null

    companion object {
        /**
         * Stored in expectedChunkSize when the request uses default values, marking that no
         * particular chunk size is expected.
         */
        const val NO_EXPECTED_VALUE = -1
        private const val DEFAULT_CHUNK_SIZE = 250
        const val TAG = "UpgradeRepository"

        /**
         * Null until prepare runs, and null again after release.
         */
        var instance: UpgradeRepository? = null
            private set

        fun prepare(
            publicationManager: PublicationManager,
            requestManager: RequestManager
        ) {
            // A second call while an instance exists does nothing, so the first RequestManager
            // stays in use and the subscriber is subscribed only once.
            if (instance == null) {
                instance = UpgradeRepository(requestManager)
                instance?.let { upgradeRepository ->
                    publicationManager.subscribe(upgradeRepository.mUpgradeSubscriber)
                }
            }
        }

        /**
         * The subscriber is unsubscribed before the instance is cleared, and after that prepare
         * can create a fresh instance.
         */
        fun release(publicationManager: PublicationManager) {
            if (instance != null) {
                instance?.let { upgradeRepository ->
                    publicationManager.unsubscribe(upgradeRepository.mUpgradeSubscriber)
                }
                instance = null
            }
        }
    }

    /**
     * All four start at DEFAULT_CHUNK_SIZE. The subscriber overwrites set, available and default
     * from chunk-size events, and executeUpgrade overwrites expectedChunkSize.
     */
    var setChunkSize = DEFAULT_CHUNK_SIZE
    var availableChunkSize = DEFAULT_CHUNK_SIZE
    var expectedChunkSize = DEFAULT_CHUNK_SIZE
    var defaultChunkSize = DEFAULT_CHUNK_SIZE

    // Receives upgrade events and forwards errors and progress to the registered listeners
    private var mUpgradeSubscriber = object : UpgradeSubscriber {
        override fun onAlert(alert: AlertType, raised: Boolean) {
            TODO("Not yet implemented")
        }

        override fun onChunkSize(type: ChunkSizeType, size: Int) {
            // Each chunk-size type writes only its matching field, and the other fields keep their
            // last value.
            when (type) {
                ChunkSizeType.AVAILABLE -> {
                    availableChunkSize = size
                }

                ChunkSizeType.DEFAULT -> {
                    defaultChunkSize = size
                }

                ChunkSizeType.SET -> {
                    setChunkSize = size
                }
            }
        }

        override fun onError(error: ErrorWrapper) {
            val state = error.errorCode.name
            // Safe calls let an error with no upgradeError or no response still be logged, with
            // null in those places.
            val upgradeError = error.upgradeError?.code
            val gaiaStatus = error.response?.value
            Log.d(TAG, "onError: state = $state upgradeError = $upgradeError gaiaStatus = $gaiaStatus")
            upgradeFailListener?.invoke(error)
        }

        override fun onProgress(progress: UpgradeProgress) {
            // Missing data, endType and state are logged as empty strings, while a missing
            // confirmation or options list is logged as null.
            val type = progress.data ?: ""
            val endType = progress.endType?.name ?: ""
            val state = progress.state?.name ?: ""
            val confirmation = progress.confirmation?.name
            val options = progress.options?.map { it.name }.toString()
            val uploadProgress = progress.uploadProgress
            Log.d(
                TAG,
                "onProgress: type = $type endType = $endType " +
                        "state = $state confirmation = $confirmation " +
                        "options = $options uploadProgress = $uploadProgress"
            )
            upgradeProgressListener?.invoke(progress)
        }
    }

    private fun areDeveloperOptionsAvailable(context: Context): Boolean {
        return SystemUtils.areDeveloperOptionsAvailable(context)
    }

    // Reports the given status to the fail listener when the request fails
    private fun buildUpgradeProgressListener(status: ErrorCode): RequestCallback<Void> {
        // Only failures reach a listener, as an ErrorWrapper around the given status. Completion
        // and progress callbacks are ignored here.
        return object : RequestCallback<Void> {
            override fun onError(aVoid: Void?) {
                upgradeFailListener?.invoke(ErrorWrapper(status))
            }

            override fun onComplete(aVoid: Void?) {
            }

            override fun onProgress(aVoid: Void?) {
            }
        }
    }

    private fun executeAbort(context: Context) {
        val abortRequest = AbortRequest()
        // Every request is executed with the application context rather than the caller's context.
        mRequestManager.execute(context.applicationContext, abortRequest)
    }

    private fun executeConfirmation(
        context: Context,
        confirmation: ConfirmationType,
        option: CommitAction
    ) {
        // Failures of the confirmation request reach the fail listener as UPGRADE_PROCESS_ERROR.
        val confirmationRequest =
            ConfirmationRequest(
                confirmation = confirmation,
                commitAction = option,
                callback = buildUpgradeProgressListener(ErrorCode.UPGRADE_PROCESS_ERROR)
            )
        mRequestManager.execute(context.applicationContext, confirmationRequest)
    }

    private fun executeUpgrade(
        context: Context,
        fileLocation: Uri,
        useDefault: Boolean,
        isLogged: Boolean,
        isUploadFlushed: Boolean,
        isUploadAcknowledged: Boolean,
        chunkSize: Int
    ) {
        val isDeveloperOptionsAvailable = areDeveloperOptionsAvailable(context)
        // Defaults apply whenever developer options are off, even if the caller passed useDefault
        // false.
        val useDefaultValues = !isDeveloperOptionsAvailable || useDefault

        val upgradeRequest = if (useDefaultValues) {
            // isLogged is dropped unless developer options are on. For example, isLogged true with
            // developer options off sends false.
            UpgradeRequest(
                file = fileLocation,
                isLogged = isDeveloperOptionsAvailable && isLogged,
                isUploadFlushed = isUploadFlushed,
                isUploadAcknowledged = isUploadAcknowledged,
                firmwareBufferSize = chunkSize
            )
        } else {
            // This branch is reached only with developer options on and useDefault false, so every
            // caller value is passed unchanged.
            UpgradeRequest(
                file = fileLocation,
                isLogged = isLogged,
                isUploadFlushed = isUploadFlushed,
                isUploadAcknowledged = isUploadAcknowledged,
                firmwareBufferSize = chunkSize
            )
        }
        // With default values no chunk size is expected; otherwise the request's chunk size is
        expectedChunkSize = if (useDefaultValues) {
            NO_EXPECTED_VALUE
        } else {
            upgradeRequest.chunkSize
        }

        val upgradeCommand =
            UpgradeCommand(upgradeRequest, buildUpgradeProgressListener(ErrorCode.GAIA_INITIALISATION_ERROR))
        // Failures of the upgrade command reach the fail listener as GAIA_INITIALISATION_ERROR.
        mRequestManager.execute(context.applicationContext, upgradeCommand)
    }

    fun abortUpgrade(context: Context) {
        executeAbort(context)
    }

    /**
     * Both listeners take Any. The fail listener receives an ErrorWrapper, and the progress
     * listener receives an UpgradeProgress.
     */
    fun addProgressListeners(progressListener: (Any) -> Unit, failListener: (Any) -> Unit) {
        upgradeProgressListener = progressListener
        upgradeFailListener = failListener
    }

    fun confirmUpgrade(context: Context, confirmation: ConfirmationType, option: CommitAction) {
        executeConfirmation(context, confirmation, option)
    }

    fun startUpgrade(context: Context, gaiaUpdateOptions: GaiaUpdateOptions) {
        // The options are unpacked into executeUpgrade and not kept.
        executeUpgrade(
            context, gaiaUpdateOptions.fileLocation,
            gaiaUpdateOptions.useDefault, gaiaUpdateOptions.isLogged,
            gaiaUpdateOptions.isUploadFlushed,
            gaiaUpdateOptions.isUploadAcknowledged,
            gaiaUpdateOptions.chunkSize
        )
    }
}
