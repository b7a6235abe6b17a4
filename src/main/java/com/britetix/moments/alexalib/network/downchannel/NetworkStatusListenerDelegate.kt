/*
 * Forwards network events to an implementation set later; events that arrive before
 * setImplementation() is called are dropped.
 */
package com.britetix.moments.alexalib.network.downchannel

class NetworkStatusListenerDelegate : NetworkStatusListener {
    private var networkStatusListener: NetworkStatusListener? = null

    override fun onNetworkAvailable() {
        networkStatusListener?.onNetworkAvailable()
    }

    override fun onNetworkUnavailable() {
        networkStatusListener?.onNetworkUnavailable()
    }

    /**
     * Replaces any earlier implementation.
     */
    fun setImplementation(networkStatusListener: NetworkStatusListener) {
        this.networkStatusListener = networkStatusListener
    }
}
