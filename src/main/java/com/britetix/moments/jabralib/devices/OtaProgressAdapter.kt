/*
 * Receives firmware upload progress from the service and turns it into overall percentages and end
 * events for registered listeners and the device state machine. Shared state lives in fwuStatus.
 * onProvided sets updatingFirmware and progress. Completion, error or a low battery resets it and
 * drops every listener. Listeners sit in a copy-on-write set, so iteration sees a snapshot while
 * others add or remove.
 */
package com.britetix.moments.jabralib.devices

import android.os.Bundle
import com.cylarex.jabraservice.OtaProgress
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import java.util.concurrent.CopyOnWriteArraySet

internal class OtaProgressAdapter(
  private val stateMachineProvider: StateMachineProvider
) : Listener<OtaProgress> {
    val fwuStatus: Device.FwuStatus = Device.FwuStatus()
    private val listeners: MutableSet<Device.UpdateProgressListener> = CopyOnWriteArraySet()

    val progress: Int
        get() = fwuStatus.progress

    fun addListener(listener: Device.UpdateProgressListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Device.UpdateProgressListener) {
        listeners.remove(listener)
    }

    fun notifyObservers(event: Device.UpdateProgressListener.Event) {
        for (listener in listeners) {
            listener.onProgress(event)
        }

        // Only after COMPLETED or ERROR has reached every listener does the adapter reset, so
        // listeners must register again for the next update.
        when (event) {
            Device.UpdateProgressListener.Event.COMPLETED,
            Device.UpdateProgressListener.Event.ERROR -> reset(event)
            else -> { /* do nothing */ }
        }
    }

    /**
     * Records why the update ended, clears listeners and zeroes progress, so the next update
     * starts from 0.
     */
    fun reset(event: Device.UpdateProgressListener.Event) {
        fwuStatus.exitReason = event
        listeners.clear()
        fwuStatus.updatingFirmware = false
        fwuStatus.progress = 0
    }

    private fun notifyObservers(percentage: Int) {
        for (listener in listeners) {
            listener.onProgress(percentage)
        }
    }

    /**
     * DEVICE_BADSTATE maps to BATTERY_TOO_LOW for both the state machine and listeners. Any other
     * error maps to UPLOAD_FAILED and ERROR. For ERROR, notifyObservers resets first and reset
     * runs again. For BATTERY_TOO_LOW, only this explicit reset clears state.
     */
    override fun onError(britetixError: BritetixError, bundle: Bundle?) {
        TAG.loge("OTA progress error:$britetixError")

        // A bad device state is reported as a too low battery
        stateMachineProvider.stateMachine.event(when (britetixError) {
            BritetixError.DEVICE_BADSTATE -> Device.Event.BATTERY_TOO_LOW
            else -> Device.Event.UPLOAD_FAILED
        })

        notifyObservers(when (britetixError) {
            BritetixError.DEVICE_BADSTATE -> Device.UpdateProgressListener.Event.BATTERY_TOO_LOW
            else -> Device.UpdateProgressListener.Event.ERROR
        })

        reset(when (britetixError) {
            BritetixError.DEVICE_BADSTATE -> Device.UpdateProgressListener.Event.BATTERY_TOO_LOW
            else -> Device.UpdateProgressListener.Event.ERROR
        })
    }

    override fun onProvided(otaProgress: OtaProgress?) {
        // Every callback marks the firmware as updating, even one with null progress.
        fwuStatus.updatingFirmware = true
        if (otaProgress != null) {
            when (otaProgress.status) {
                OtaProgress.Status.ALL_UPLOADS_COMPLETED -> {
                    TAG.log("otaProgressListener: OTA Completed")
                    stateMachineProvider.stateMachine.event(Device.Event.UPLOAD_COMPLETE)
                    notifyObservers(Device.UpdateProgressListener.Event.COMPLETED)
                    return
                }
                OtaProgress.Status.ERROR -> {
                    stateMachineProvider.stateMachine.event(Device.Event.UPLOAD_FAILED)
                    notifyObservers(Device.UpdateProgressListener.Event.ERROR)
                    return
                }
                else -> {
                }
            }

            try {
                // Overall progress across all items, in percent
                val percentage = (otaProgress.progressPct.toFloat() / otaProgress.itemCount + otaProgress.itemNumber.toFloat() / otaProgress.itemCount * 100.0f).toInt()
                TAG.log("pct:$percentage")
                // Listeners hear only changed percentages; the stored value is updated either way.
                if (fwuStatus.progress != percentage) {
                    notifyObservers(percentage)
                }
                fwuStatus.progress = percentage

            } catch (e: ArithmeticException) {
                this.loge("Division by zero", e)
            }

        }
    }

    companion object {
        private val TAG = OtaProgressAdapter::class.java.simpleName
    }
}
