// Stand-in for the GAIA client library (not served): the firmware upgrade feature. UpgradeCommand
// sends the file's chunks through GaiaTransport to the stand-in headset (GaiaHeadsetStandIn) and
// reports the upload's progress as the headset acknowledges them; when all are taken it asks for the
// transfer-complete confirmation, and ConfirmationRequest commits (or aborts) the upload on the
// headset and reports the end. AbortRequest has the headset drop what it got.
package unnamed

import android.content.Context
import android.net.Uri
import com.britetix.moments.gaialib.repositories.upgrade.ConfirmationType
import com.britetix.moments.gaialib.repositories.upgrade.ProgressState
import com.britetix.moments.gaialib.repositories.upgrade.ProgressType
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeEndState
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet

enum class AlertType { LOW_BATTERY }

enum class ChunkSizeType { AVAILABLE, DEFAULT, SET }

interface UpgradeSubscriber : Subscriber {
    override fun getSubscription(): Subscription = CoreSubscription.UPGRADE

    fun onAlert(alert: AlertType, raised: Boolean)

    fun onChunkSize(type: ChunkSizeType, size: Int)

    fun onError(error: ErrorWrapper)

    fun onProgress(progress: UpgradeProgress)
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

/** Upgrade error code of a headset that went away during the upgrade. */
private const val DISCONNECTED_DURING_UPGRADE = 105

private fun upgradeSubscribers() = PublicationManager.getInstance()
    .getSubscribers(CoreSubscription.UPGRADE).filterIsInstance<UpgradeSubscriber>()

private fun publish(progress: UpgradeProgress) = upgradeSubscribers().forEach { it.onProgress(progress) }

/** Sends one upgrade command to the headset; true when it acknowledges it. */
private fun sendToHeadset(command: Int, payload: ByteArray = ByteArray(0)): Boolean {
    val packet = CommandPacket(GaiaHeadsetStandIn.QTIL_VENDOR, GaiaHeadsetStandIn.UPGRADE, command, payload)
    return GaiaProvider.transport.exchange(packet).any { V3Packet.fromBytes(it) is ResponsePacket }
}

class UpgradeCommand(
    private val request: UpgradeRequest,
    private val callback: RequestCallback<Void>?,
) : BaseRequest(null) {
    override fun run(context: Context?) {
        val bytes = runCatching {
            context!!.contentResolver.openInputStream(request.file!!)!!.use { it.readBytes() }
        }.getOrElse {
            callback?.onError(null)
            return
        }
        publish(UpgradeProgress(ProgressType.STATE, ProgressState.UPLOAD))
        for (start in bytes.indices step request.chunkSize) {
            val end = minOf(start + request.chunkSize, bytes.size)
            if (!sendToHeadset(GaiaHeadsetStandIn.UPGRADE_DATA, bytes.copyOfRange(start, end))) {
                upgradeSubscribers().forEach { it.onError(ErrorWrapper(UpgradeError(DISCONNECTED_DURING_UPGRADE))) }
                return
            }
            publish(UpgradeProgress(ProgressType.UPLOAD_PROGRESS, ProgressState.UPLOAD, end * 100.0 / bytes.size))
        }
        publish(UpgradeProgress(ProgressType.STATE, ProgressState.VALIDATION))
        publish(
            UpgradeProgress(
                ProgressType.CONFIRMATION, ProgressState.VALIDATION,
                confirmation = ConfirmationType.TRANSFER_COMPLETE,
                options = listOf(ConfirmationType.TRANSFER_COMPLETE),
            ),
        )
        callback?.onComplete(null)
    }
}

class AbortRequest : BaseRequest(null) {
    override fun run(context: Context?) {
        sendToHeadset(GaiaHeadsetStandIn.UPGRADE_ABORT)
        onComplete(null)
    }
}

/** A commit has the headset take the uploaded file; abort and cancel have it drop the upload. */
class ConfirmationRequest(
    val confirmation: ConfirmationType,
    val commitAction: CommitAction,
    private val callback: RequestCallback<Void>?,
) : BaseRequest(null) {
    override fun run(context: Context?) {
        val endState = when (commitAction) {
            CommitAction.ABORT, CommitAction.CANCEL -> UpgradeEndState.ABORTED
            CommitAction.SILENT_COMMIT -> UpgradeEndState.SILENT_COMMIT
            else -> UpgradeEndState.COMPLETE
        }
        val command = if (endState == UpgradeEndState.ABORTED) GaiaHeadsetStandIn.UPGRADE_ABORT else GaiaHeadsetStandIn.UPGRADE_COMMIT
        if (!sendToHeadset(command)) {
            callback?.onError(null)
            return
        }
        publish(UpgradeProgress(ProgressType.END, ProgressState.END, endState = endState))
        callback?.onComplete(null)
    }
}
