// Stand-in for the GAIA client library (not served): the requests of its own (QTIL) features.
// The stand-in headset (GaiaHeadsetStandIn) holds the answers; each request publishes them to the
// session's subscribers, or NOT_CONNECTED when no headset is connected.
package unnamed

import android.content.Context
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription

private fun connected(): Boolean = GaiaProvider.transport.state == ConnectionState.CONNECTED

private inline fun <reified T> subscribers(subscription: Subscription): List<T> =
    PublicationManager.getInstance().getSubscribers(subscription).filterIsInstance<T>()

class GetDeviceInfoRequest(private val info: DeviceInfo) : BaseRequest(null) {
    override fun run(context: Context?) {
        val value = GaiaProvider.transport.headset.deviceInfo[info]
        subscribers<DeviceInfoSubscriber>(CoreSubscription.DEVICE_INFORMATION).forEach {
            when {
                !connected() -> it.onError(info, Reason.NOT_CONNECTED)
                value == null -> it.onError(info, Reason.NOT_SUPPORTED)
                else -> it.onInfo(info, value)
            }
        }
        onComplete(null)
    }
}

class GetEarbudInfoRequest(private val info: EarbudInfo) : BaseRequest(null) {
    override fun run(context: Context?) {
        subscribers<EarbudInfoSubscriber>(CoreSubscription.EARBUD).forEach {
            if (connected()) it.onInfo(info, GaiaProvider.transport.headset.secondarySerialNumber, false)
            else it.onError(info, Reason.NOT_CONNECTED)
        }
        onComplete(null)
    }
}

class AssistantInfoRequest : BaseRequest(null) {
    override fun run(context: Context?) {
        subscribers<VoiceUISubscriber>(CoreSubscription.VOICE_UI)
            .forEach { it.onSelectedAssistant(GaiaProvider.transport.headset.selectedAssistant) }
        onComplete(null)
    }
}

class AssistantListRequest : BaseRequest(null) {
    override fun run(context: Context?) {
        subscribers<VoiceUISubscriber>(CoreSubscription.VOICE_UI)
            .forEach { it.onSupportedAssistants(GaiaProvider.transport.headset.assistants.toMutableList()) }
        onComplete(null)
    }
}

class SetAssistantRequest(
    private val assistant: VoiceAssistant?,
    listener: RequestListener<*, *, *>?,
) : BaseRequest(listener) {
    override fun run(context: Context?) {
        val headset = GaiaProvider.transport.headset
        if (!connected() || assistant == null || assistant !in headset.assistants) {
            onError(if (connected()) Reason.MALFORMED_REQUEST else Reason.NOT_CONNECTED)
            return
        }
        headset.selectedAssistant = assistant
        subscribers<VoiceUISubscriber>(CoreSubscription.VOICE_UI).forEach { it.onSelectedAssistant(assistant) }
        onComplete(null)
    }
}
