// Stand-in for the GAIA client library (not served): the earbud fit test. The stand-in headset
// reports a good fit for both earbuds as soon as a test starts.
package unnamed

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.data.Subscription

enum class FitTestState { START, STOP }

enum class EarbudFit { UNKNOWN, GOOD_FIT, POOR_FIT }

enum class EarbudSide { LEFT, RIGHT }

enum class EarbudFitInfo { FIT_RESULTS, FIT_STATE }

enum class FitErrorReason { NOT_CONNECTED, NOT_SUPPORTED }

data class EarbudsFitResults(val left: EarbudFit, val right: EarbudFit) {
    fun getFit(side: EarbudSide): EarbudFit = if (side == EarbudSide.LEFT) left else right
}

interface EarbudFitSubscriber : Subscriber {
    override fun getSubscription(): Subscription = CoreSubscription.EARBUD_FIT

    fun onFitResults(earbudsFitResults: EarbudsFitResults?)

    fun onFitError(info: EarbudFitInfo?, reason: FitErrorReason?)
}

class FitTestStateRequest(private val state: FitTestState) : BaseRequest(null) {
    override fun run(context: Context?) {
        val subscribers = PublicationManager.getInstance().getSubscribers(CoreSubscription.EARBUD_FIT)
            .filterIsInstance<EarbudFitSubscriber>()
        if (GaiaProvider.transport.state != ConnectionState.CONNECTED) {
            subscribers.forEach { it.onFitError(EarbudFitInfo.FIT_STATE, FitErrorReason.NOT_CONNECTED) }
            return
        }
        if (state == FitTestState.START) {
            subscribers.forEach { it.onFitResults(EarbudsFitResults(EarbudFit.GOOD_FIT, EarbudFit.GOOD_FIT)) }
        }
        onComplete(null)
    }
}
