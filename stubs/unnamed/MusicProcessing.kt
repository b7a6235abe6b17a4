// Stand-in for the GAIA client library (not served): the music processing (equaliser) feature. The
// band gains live in the stand-in headset (GaiaHeadsetStandIn.gains).
package unnamed

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription

enum class MusicProcessingInfo { USER_SET_CONFIGURATION, BAND_CHANGE }

/** The gain of one band, in dB, and the band's centre frequency in Hz. */
data class GainValue(val band: Int, val gain: Double, val frequency: Long)

interface MusicProcessingSubscriber : Subscriber {
    override fun getSubscription(): Subscription = CoreSubscription.MUSIC_PROCESSING

    fun onEQInfo(subscriberInfo: MusicProcessingInfo?, value: Any?)

    fun onEQError(errorInfo: MusicProcessingInfo?, britetixError: Reason?)
}

private fun musicSubscribers() = PublicationManager.getInstance()
    .getSubscribers(CoreSubscription.MUSIC_PROCESSING).filterIsInstance<MusicProcessingSubscriber>()

/** Bands start..end inclusive; a range outside the headset's bands is MALFORMED_REQUEST. */
private fun bandsOrError(info: MusicProcessingInfo, start: Int, end: Int): IntRange? {
    val gains = GaiaProvider.transport.headset.gains
    val error = when {
        GaiaProvider.transport.state != ConnectionState.CONNECTED -> Reason.NOT_CONNECTED
        start < 0 || end >= gains.size || start > end -> Reason.MALFORMED_REQUEST
        else -> return start..end
    }
    musicSubscribers().forEach { it.onEQError(info, error) }
    return null
}

class GetGainsRequest(private val start: Int, private val end: Int) : BaseRequest(null) {
    override fun run(context: Context?) {
        val bands = bandsOrError(MusicProcessingInfo.USER_SET_CONFIGURATION, start, end) ?: return
        val gains = GaiaProvider.transport.headset.gains
        val values = bands.map { GainValue(it, gains[it], GaiaProvider.transport.headset.bandFrequencies[it]) }
        musicSubscribers().forEach { it.onEQInfo(MusicProcessingInfo.USER_SET_CONFIGURATION, values) }
        onComplete(null)
    }
}

class SetGainsRequest(private val start: Int, private val end: Int, private val gains: DoubleArray) :
    BaseRequest(null) {
    override fun run(context: Context?) {
        val bands = bandsOrError(MusicProcessingInfo.BAND_CHANGE, start, end) ?: return
        val stored = GaiaProvider.transport.headset.gains
        bands.forEachIndexed { index, band -> if (index < gains.size) stored[band] = gains[index] }
        musicSubscribers().forEach { it.onEQInfo(MusicProcessingInfo.BAND_CHANGE, null) }
        onComplete(null)
    }
}
