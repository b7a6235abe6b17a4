/*
 * Keeps alert directives in memory and as one serialized file per token in the app's private files
 * directory, so alerts outlive the process. Construction loads every stored file into allAlerts.
 * storeAlert writes the file before changing the list. deleteAlert and the expiry sweep delete the
 * file and the list entry together.
 */
package com.britetix.moments.alexalib.audio.playback.alert

import android.content.Context
import com.britetix.moments.alexalib.audio.alert.AlertUtils
import com.britetix.moments.alexalib.network.response.DeleteAlertDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class AlertFileStore(private val appContext: Context) : AlertStore {

    /**
     * CopyOnWriteArrayList copies its array on every change, so the for-each loop in getAlert
     * walks a snapshot even if another method removes entries meanwhile.
     */
    override val allAlerts = CopyOnWriteArrayList<SetAlertDirective>()

    init {
        // Runs during construction, so persisted alerts are already in the list when the first
        // caller uses the store.
        readAlertsFromFile()
    }

    override fun storeAlert(alertDirective: SetAlertDirective): Boolean {
        val isSuccess = saveAlertToFile(alertDirective)
        if (isSuccess) {
            // Removing any entry with the same token before adding keeps one entry per token,
            // matching the file that was just overwritten.
            allAlerts.removeAll { it.token == alertDirective.token }
            allAlerts.add(alertDirective)
        }
        return isSuccess
    }

    override fun deleteAlert(deleteAlertDirective: DeleteAlertDirective): Boolean {

        // The file is deleted even when no entry is in memory; the return value only tells whether
        // the list held the token.
        deleteAlertFile(deleteAlertDirective.token)
        var isSuccess = false
        // Walking indices from the end keeps the remaining indices valid after removeAt and
        // removes every entry with the token.
        for (count in allAlerts.indices.reversed()) {
            if (deleteAlertDirective.token == allAlerts[count].token) {
                allAlerts.removeAt(count)
                isSuccess = true
            }
        }
        return isSuccess
    }

    override fun getAlert(token: String): SetAlertDirective? {
        for (alertDirective in allAlerts) {
            if (alertDirective.token != null && alertDirective.token == token) {
                return alertDirective
            }
        }
        return null
    }

    private fun deleteAlertFile(token: String?) {
        appContext.deleteFile(ALERT_FILE_PREFIX + token)
    }

    /**
     * @return an [List] of expired [SetAlertDirective]s 30 min old, or invalid alerts
     */
    override fun getExpiredAlerts(): List<SetAlertDirective> {
        return getAndRemoveExpiredAlerts()
    }

    private fun getAndRemoveExpiredAlerts(): List<SetAlertDirective> {
        val now = Date()
        var timeSinceExpirationInMillis: Long
        val expiredAlerts = mutableListOf<SetAlertDirective>()
        for (count in allAlerts.indices.reversed()) {
            val scheduledTime = AlertUtils.getDateFromString(allAlerts[count].scheduledTime)
            // if scheduled time parse, fails, consider it invalid
            if (scheduledTime == null) {
                deleteAlertFile(allAlerts[count].token)
                expiredAlerts.add(allAlerts.removeAt(count))
            } else {
                timeSinceExpirationInMillis = now.time - scheduledTime.time
                // Example: for an alert scheduled at 10:00 and checked at 10:31, the difference is
                // 1,860,000 ms, which is above the limit, so the alert is removed; at exactly
                // 10:30 it equals the limit and is kept. Future alerts give a negative difference
                // and stay.
                if (timeSinceExpirationInMillis > 1800000 /* 30m */) {
                    deleteAlertFile(allAlerts[count].token)
                    expiredAlerts.add(allAlerts.removeAt(count))
                }
            }
        }
        return expiredAlerts
    }

    private fun saveAlertToFile(alertDirective: SetAlertDirective): Boolean {
        val token = alertDirective.token
        try {
            val fileOutputStream =
                appContext.openFileOutput(ALERT_FILE_PREFIX + token, Context.MODE_PRIVATE)
            val oos = ObjectOutputStream(fileOutputStream)
            oos.writeObject(alertDirective)
            oos.close()
            fileOutputStream.close()
            return true
        } catch (e: IOException) {
            // On failure storeAlert leaves allAlerts unchanged.
            return false
        }
    }

    private fun readAlertsFromFile() {
        for (file in appContext.filesDir.listFiles()) {
            if (file.name.startsWith(ALERT_FILE_PREFIX)) {
                try {
                    val fis = appContext.openFileInput(file.name)
                    val ois = ObjectInputStream(fis)
                    allAlerts.add(ois.readObject() as SetAlertDirective)
                    ois.close()
                    fis.close()
                } catch (e: IOException) {
                    // A file that can't be read or deserialized is skipped and left on disk; the
                    // remaining files still load.
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * Startup finds alert files by this prefix, so changing it leaves earlier files unread.
         */
        private const val ALERT_FILE_PREFIX = "avs:alert:"
    }
}
