/*
 * Turns foreground push messages into LiveData. While it has active observers it holds the
 * handler's single listener slot and stores each message as its value. Going inactive frees that
 * slot and unregisters the receiver.
 */
package com.britetix.moments.foregroundnotification

import com.britetix.moments.pushnotifications.FirebaseMessagingService.PushMessage
import androidx.lifecycle.MutableLiveData

class ForegroundNotificationStateLiveData(private val notificationStateHandler: ForegroundNotificationStateHandler) : MutableLiveData<PushMessage?>() {
    private val listener = { state: PushMessage? -> onNotificationStateChanged(state) }

    private fun onNotificationStateChanged(state: PushMessage?) {
        // This uses setValue rather than postValue, so the call has to happen on the main thread.
        value = state
    }

    override fun onActive() {
        super.onActive()
        notificationStateHandler.addPushNotificationStateChangeListener(listener)
    }

    override fun onInactive() {
        super.onInactive()
        notificationStateHandler.removeNotificationStateChangeListener()
    }
}
