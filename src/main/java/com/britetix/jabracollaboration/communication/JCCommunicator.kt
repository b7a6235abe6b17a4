/*
 * Contract for a device link: connect, cancel or close using a Context, and send GnpPackets whose
 * replies come back through a Result callback.
 */
package com.britetix.jabracollaboration.communication

import android.content.Context
import com.britetix.jabracollaboration.communication.gnp.GnpPacket

interface JCCommunicator {

    fun connect(context: Context)

    fun cancelEstablishingConnection(context: Context)

    fun closeBluetoothConnection(context: Context)

    fun request(packet: GnpPacket, requestHandler: (Result<GnpPacket>) -> Unit)

    fun attach(packet: GnpPacket, requestHandler: (Result<GnpPacket>) -> Unit)
}
