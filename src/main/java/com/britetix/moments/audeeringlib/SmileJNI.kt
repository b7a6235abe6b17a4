/*
 * Kotlin binding to the native "smile_jni" library. It declares the engine's lifecycle calls and
 * data input and output calls, plus two callback interfaces the native side calls for sink frames
 * and messages.
 */
package com.britetix.moments.audeeringlib

import org.json.JSONException

class SmileJNI {
    /**
     * This runs on every construction, but System.loadLibrary ignores repeat loads of the same
     * library.
     */
    init {
        System.loadLibrary("smile_jni")
    }
    external fun loadConfig(configfile: String, arguments: Array<String>)
    external fun destroy()
    external fun run()
    external fun reset()
    external fun setEndOfInputForExternalSource(componentName: String)
    external fun setEndOfInputForExternalAudioSource(componentName: String): Int
    external fun writeDataToExternalAudioSource(componentName: String, data: ByteArray): Int
    external fun writeDataToExternalSource(
        componentName: String,
        data: FloatArray,
        nFrames: Int
    ): Int
    external fun setExternalSinkCallback(componentName: String, callback: SmileDataListener): Int
    external fun setExternalMessageInterfaceCallback(
        componentName: String,
        callback: SmileMessageListener
    ): Int
    external fun resume()
    external fun pause()
    external fun abort()

    /**
     * As a fun interface it can be created from a lambda, which is how SmileJNIHandler registers
     * its message callback.
     */
    fun interface SmileMessageListener {
        // Declares JSONException for Java and native callers, since the handler's listener parses
        // JSON that may be malformed.
        @Throws(JSONException::class)
        fun onSmileMessageReceived(text: String)
    }

    fun interface SmileDataListener {
        fun onFrameRead(floatArray: FloatArray)
    }
}
