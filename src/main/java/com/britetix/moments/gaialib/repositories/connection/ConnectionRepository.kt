/*
 * Lets a caller await a device connection as a suspending call and be told when that device drops.
 * connect stores the address, the coroutine's continuation and a disconnect callback, then issues
 * a connect request. mRequestListener resumes the stored continuation with success or failure.
 * connectionSubscriber compares each published link's address with the stored one and runs the
 * disconnect callback on an error or a DISCONNECTED state. The shared instance exists only between
 * prepare and release, and it is null before prepare.
 */
package com.britetix.moments.gaialib.repositories.connection

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ConnectRequest
import unnamed.ConnectionListener
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import unnamed.DisconnectRequest
import unnamed.Link
import unnamed.PublicationManager
import unnamed.RequestListener
import unnamed.RequestManager
import unnamed.Status

class ConnectionRepository private constructor(private val requestManager: RequestManager) {
    /**
     * Null until connect runs, so it never equals the non-null string derived from a link, and no
     * disconnect callback fires before a connection is requested.
     */
    private var bluetoothAddress: String? = null

    // listener for the device disconnection
    private var disconnectListener: (() -> Unit)? = null

    // continuation of the coroutine that requested the connection
    private var onConnect: Continuation<Result<ConnectionState>>? = null

    /**
     * Each call overwrites all three fields, so only the latest caller's continuation and
     * disconnect callback are used by the listeners.
     */
    suspend fun connect(
        context: Context,
        bluetoothAddress: String,
        disconnectListener: (() -> Unit)?
    ): Result<ConnectionState> =
        suspendCancellableCoroutine { continuation ->
            this.bluetoothAddress = bluetoothAddress
            // Set before execute so that the listener can find the continuation even if the
            // request reports back before execute returns.
            this.onConnect = continuation
            this.disconnectListener = disconnectListener
            requestManager.execute(
                context.applicationContext,
                ConnectRequest(bluetoothAddress, mRequestListener)
            )
        }

    /**
     * No listener is attached; the disconnect callback runs only if a matching DISCONNECTED state
     * is later published for the stored address.
     */
    fun disconnect(context: Context) {
        requestManager.execute(context.applicationContext, DisconnectRequest())
    }

    /**
     * Subscribed in prepare and unsubscribed in release, so it receives events only while instance
     * is set.
     */
    private val connectionSubscriber =
        object : ConnectionListener {
            override fun onConnectionError(link: Link?, status: Status?) {
                // fetch the bluetooth address provided by gaia for this link
                val bluetoothAddress = link?.getAddress() ?: ""
                if (this@ConnectionRepository.bluetoothAddress == bluetoothAddress) {
                    // Any connection error on the stored device is treated the same as a
                    // disconnection.
                    disconnectListener?.invoke()
                }
            }

            override fun onConnectionStateChanged(
                link: Link?,
                connectionState: ConnectionState?
            ) {
                val bluetoothAddress = link?.getAddress() ?: ""
                // Other states are ignored here; the connect result comes from mRequestListener
                // instead.
                if (this@ConnectionRepository.bluetoothAddress == bluetoothAddress && connectionState == ConnectionState.DISCONNECTED) {
                    disconnectListener?.invoke()
                }
            }
        }

    private val mRequestListener = object : RequestListener<Void, Void, Status> {
        // Clearing onConnect after resuming prevents a second callback from resuming the same
        // continuation, which would throw.
        override fun onComplete(result: Void?) {
            onConnect?.let {
                it.resume(Result.success(ConnectionState.CONNECTED))
            }
            onConnect = null
        }

        override fun onError(status: Status?) {
            // ALREADY_CONNECTED, IN_PROGRESS and a null status leave the continuation pending, so
            // the caller keeps waiting.
            if (status != Status.ALREADY_CONNECTED && status != Status.IN_PROGRESS) {
                status?.let {
                    onConnect?.resume(Result.failure(Exception("$it")))
                    onConnect = null
                }
            }
        }

        override fun onProgress(progress: Void?) {
            /* do nothing */
        }
    }

    companion object {
        var instance: ConnectionRepository? = null
            private set

        /**
         * Does nothing while an instance exists, so a second call ignores its requestManager and
         * adds no second subscription.
         */
        fun prepare(publicationManager: PublicationManager, requestManager: RequestManager) {
            if (instance == null) {
                val repository = ConnectionRepository(requestManager)
                publicationManager.subscribe(repository.connectionSubscriber)
                instance = repository
            }
        }

        /**
         * Unsubscribes the same listener object that prepare registered; a later prepare then
         * builds a fresh repository.
         */
        fun release(publicationManager: PublicationManager) {
            instance?.let {
                publicationManager.unsubscribe(it.connectionSubscriber)
                instance = null
            }
        }
    }
}
