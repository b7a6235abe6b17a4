// Stand-in for the GAIA client library (not served): the firmware upgrade feature. The stand-in
// headset (GaiaHeadsetStandIn) takes no firmware, so an upgrade fails at once with
// GAIA_INITIALISATION_ERROR; abort and confirmation requests complete with nothing to do.
package unnamed

import android.content.Context
import android.net.Uri
import com.qualcomm.qti.gaiaclient.core.data.Subscription

enum class AlertType { LOW_BATTERY }

enum class ChunkSizeType { AVAILABLE, DEFAULT, SET }

interface UpgradeSubscriber : Subscriber {
    override fun getSubscription(): Subscription = CoreSubscription.UPGRADE

    fun onAlert(alert: AlertType, raised: Boolean)

    fun onChunkSize(type: ChunkSizeType, size: Int)

    fun onError(error: ErrorWrapper)

    fun onProgress(progress: UploadProgress)
}

class UpgradeRequest(
    val file: Uri?,
    val isLogged: Boolean,
    val isUploadFlushed: Boolean,
    val isUploadAcknowledged: Boolean,
    firmwareBufferSize: Int,
) {
    val chunkSize: Int = firmwareBufferSize
}

class UpgradeCommand(
    private val request: UpgradeRequest,
    private val callback: RequestCallback<Void>?,
) : BaseRequest(null) {
    override fun run(context: Context?) {
        PublicationManager.getInstance().getSubscribers(CoreSubscription.UPGRADE)
            .filterIsInstance<UpgradeSubscriber>()
            .forEach { it.onError(ErrorWrapper(ErrorCode.GAIA_INITIALISATION_ERROR)) }
        callback?.onError(null)
    }
}

class AbortRequest : BaseRequest(null) {
    override fun run(context: Context?) {
        onComplete(null)
    }
}

class ConfirmationRequest(
    val confirmation: ConfirmationType,
    val commitAction: CommitAction,
    private val callback: RequestCallback<Void>?,
) : BaseRequest(null) {
    override fun run(context: Context?) {
        callback?.onComplete(null)
    }
}
