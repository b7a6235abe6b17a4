package com.britetix.moments.jabralib

import com.britetix.moments.jabralib.devices.Device

/**
 * Stopping takes the callback itself, so callers should keep the same lambda instance they passed
 * to listen, because two Kotlin lambdas with identical bodies are distinct objects.
 */
interface HeadDetectionProblemListener {
    /**
     * Listens to the "head detection problems" notifications from headphones connected to the app
     * @param isProblemDetectedCallback callback that triggers when the head detection status of the connected devices changes.
     * First parameter is head detection status (TRUE if there is a problem)
     * Second parameter is device which generated this notification
     */
    fun listenToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device) -> Unit)

    /**
     * Cancels subscription to the "head detection problems" notifications from headphones connected to the app
     * @param isProblemDetectedCallback callback that triggers when the head detection status of the connected devices changes.
     * First parameter is head detection status (TRUE if there is a problem)
     * Second parameter is device which generated this notification
     */
    fun stopListeningToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device) -> Unit)
}
