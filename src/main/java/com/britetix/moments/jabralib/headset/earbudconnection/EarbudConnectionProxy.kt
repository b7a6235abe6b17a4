/*
 * Lets a handler attach or detach its one underlying state callback.
 */
package com.britetix.moments.jabralib.headset.earbudconnection

interface EarbudConnectionProxy {
    fun clearEarbudConnectionStateListener()
    fun setEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit)
}
