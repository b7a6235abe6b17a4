package com.britetix.moments.jabralib.connections

import com.britetix.moments.jabralib.meta.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.Pair
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext

/**
 * Class that can log device connection events to a file.
 *
 * How it works:
 * - Initialize it with a file path, that you can provide from the context of your app
 * - Call [logEvent] every time you need to send information about connecting to a device
 * - Events are only written in dev builds
 *
 * The file will only be created the first time we write an event. So, if you are printing the path to
 * the log file or so, make sure to show the full path to the file and not the path to the directory.
 *
 */
class DeviceConnectionLogger(
    private val filePath: String,
    private val fileName: String = "Device connections log.txt",
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) {
    /**
     * Takes the device id of the first event logged. It is only assigned while null.
     */
    private var ongoingConnectionId: String? = null
    /**
     * The event that started the current connection and its time. Cleared on disconnect or once
     * the duration has been printed.
     */
    private var firstConnectionEvent: Pair<Event, LocalDateTime>? = null

    sealed class Event(val deviceId: String) {
        override fun toString(): String {
            return "${this.javaClass.simpleName} (deviceId = $deviceId)"
        }

        class UnknownDeviceBTConnected(id: String) : Event(id)
        class UnknownDeviceBTDisconnected(id: String) : Event(id)
        class ReadingDeviceProductId(id: String) : Event(id)
        class DeviceProductIdRead(id: String) : Event(id)
        class CheckingManifestAvailability(id: String) : Event(id)
        class HeadsetConfiguring(id: String) : Event(id)
        class HeadsetFullyConnected(id: String) : Event(id)
        class HeadsetDisconnected(id: String) : Event(id)
    }

    fun logEvent(event: Event) {
        // Outside dev builds this returns before launching, so the log file is never created.
        if (!AppInfo.isDevBuild()) return

        // Each event gets its own coroutine. On a multi-threaded dispatcher, lines from close
        // events may land in the file out of order.
        CoroutineScope(dispatcher).launch {
            try {
                writeEventToFile(event)
            } catch (e: Exception) {
                // Failures while writing the log are ignored
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun writeEventToFile(event: Event) {
        val file = File("$filePath/$fileName")
        // Creates any missing directories. FileOutputStream creates the file itself on the first
        // write.
        file.parentFile?.mkdirs()

        // Append mode keeps earlier entries. Autoflush writes each println straight away.
        FileOutputStream(file, true).use { fos ->
            PrintWriter(fos, true).use { writer ->
                if (ongoingConnectionId == null) {
                    ongoingConnectionId = event.deviceId
                }

                val time = LocalDateTime.now()

                when (event) {
                    is Event.UnknownDeviceBTConnected -> {
                        // A new connect overwrites any pending start, so the duration counts from
                        // the latest UnknownDeviceBTConnected.
                        firstConnectionEvent = Pair(event, time)

                        writer.println("Connection started (deviceId = ${event.deviceId})")
                        printTimeAndEvent(writer, time, event)
                    }
                    is Event.UnknownDeviceBTDisconnected,
                    is Event.HeadsetDisconnected,
                    -> {
                        firstConnectionEvent = null
                        printTimeAndEvent(writer, time, event)
                    }
                    is Event.ReadingDeviceProductId,
                    is Event.DeviceProductIdRead,
                    is Event.CheckingManifestAvailability,
                    is Event.HeadsetConfiguring,
                    -> printTimeAndEvent(writer, time, event)
                    is Event.HeadsetFullyConnected -> {
                        printTimeAndEvent(writer, time, event)

                        // Only printed when a start was recorded. For example, 2340 ms between the
                        // events gives 2.34 s, printed as "2.3 seconds".
                        firstConnectionEvent?.let { firstEvent ->
                            val seconds =
                                ChronoUnit.MILLIS.between(firstEvent.second, time).toFloat() / 1000f
                            // "%.1f" uses the default locale, so the decimal separator may be a
                            // comma.
                            writer.println("Connection duration - ${"%.1f".format(seconds)} seconds")
                            firstConnectionEvent = null
                        }
                    }
                }
            }
        }
    }

    private fun printTimeAndEvent(
        writer: PrintWriter,
        localTime: LocalDateTime,
        event: Event,
    ) {
        // A LocalDateTime has no zone, so the timestamp is local time with no offset.
        writer.println(
            localTime.format(DateTimeFormatter.ISO_DATE_TIME) + " - $event",
        )
    }
}
