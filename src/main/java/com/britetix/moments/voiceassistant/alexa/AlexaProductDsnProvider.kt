/*
 * Declares an asynchronous lookup of the connected headset's product serial, delivered through a
 * Callback.
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.jabralib.util.callbacks.Callback

interface AlexaProductDsnProvider {
    fun getConnectedHeadsetAlexaProductDsn(callback: Callback<String>)
}
