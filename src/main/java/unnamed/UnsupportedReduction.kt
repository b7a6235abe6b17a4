package unnamed

import android.util.Log

/**
 * A firmware-update step reducer was handed a step it does not handle: reported, and the caller
 * keeps its state.
 */
fun unsupportedReduction(reducerName: String, step: Any) {
    Log.e("FWU", "$reducerName cannot reduce step $step")
}
