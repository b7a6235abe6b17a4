/*
 * Holds process-wide setup for the Alexa library: init stores the application context and builds
 * the HTTP client, preferences and authorization manager, which other code reads through the
 * lateinit properties. deviceConnected records the current device, and authorize hands it to the
 * authorization manager.
 */
package com.britetix.moments.alexalib

import android.annotation.SuppressLint
import android.content.Context
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.alexalib.network.HttpConnection
import com.britetix.moments.alexalib.util.Preferences

@SuppressLint("StaticFieldLeak")
object Alexa {

    data class AlexaDevice(val id: String, val esn: String)

    private var connectedAlexaDevice: AlexaDevice? = null
    private lateinit var appContext: Context
    lateinit var preferences: Preferences
    lateinit var avsAuthorizationManager: AvsAuthorizationManager

    private fun setup() {
        HttpConnection.init(appContext)
        preferences = Preferences(appContext)
        avsAuthorizationManager = AvsAuthorizationManager(appContext)
    }

    /**
     * Must run before preferences or avsAuthorizationManager is read, since reading an unset
     * lateinit property throws.
     */
    fun init(appContext: Context) {
        this.appContext = appContext
        setup()
    }

    fun deviceConnected(id: String, esn: String) {
        connectedAlexaDevice = AlexaDevice(id, esn)
    }

    fun authorize() {
        // With no recorded device this call does nothing.
        connectedAlexaDevice?.let {
            avsAuthorizationManager.authorize(it)
        }
    }
}
