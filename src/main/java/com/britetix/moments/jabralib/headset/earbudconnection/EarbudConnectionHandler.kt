/*
 * Contract shared by the Britetix and Gaia handlers: listeners subscribe to earbud state changes
 * and can read the current state.
 */
package com.britetix.moments.jabralib.headset.earbudconnection

interface EarbudConnectionHandler {
    fun addEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit)
    fun getEarbudConnectionState(): EarbudConnectionState
    fun removeEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit)
    fun setEarbudConnectionState(state: EarbudConnectionState)
}
