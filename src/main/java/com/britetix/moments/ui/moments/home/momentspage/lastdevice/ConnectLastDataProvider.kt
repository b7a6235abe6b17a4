/*
 * Supplies the last connected headset's display name and welcome-back image from HeadsetRepo, and
 * pushes fresh values to a single registered callback whenever HeadsetManager's connection
 * listener fires. subscribeToChanges stores the callback and registers the listener, and
 * unsubscribeFromChanges swaps in a no-op and removes it. Both properties re-read the repository
 * on each access, so callers always get current values.
 */
package com.britetix.moments.ui.moments.home.momentspage.lastdevice

import android.graphics.drawable.Drawable

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.offlineassets.OfflineAssets
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.getString

class ConnectLastDataProvider(private val headsetRepo: HeadsetRepo) {

    /**
     * No-op default, so a listener call before subscribing or after unsubscribing does nothing.
     */
    private var dataChanged: (headsetName: String, headsetImage: Drawable?) -> Unit = { _, _ -> }

    fun subscribeToChanges(
        dataChanged: (headsetName: String, headsetImage: Drawable?) -> Unit,
    ) {
        this.dataChanged = dataChanged
        HeadsetManager.addHeadsetConnectionListener(connected = this::onDeviceDisconnected)
    }

    fun unsubscribeFromChanges() {
        dataChanged = { _, _ -> }
        HeadsetManager.removeHeadsetConnectionListener(connected = this::onDeviceDisconnected)
    }

    val lastConnectedHeadsetName: String
        get() {
            // An empty stored name is replaced by the string resource.
            return fallbackIfEmpty(
                headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId),
                getString(R.string.headset_name_bezos),
            )
        }

    val lastConnectedDeviceImage: Drawable? get() {
        // An empty product id yields a null image, and a non-empty id must be numeric text for
        // toInt.
        headsetRepo.lastConnectedHeadsetProductId.takeIf { it.isNotEmpty() }?.let {
            // A product id that OfflineAssets.from does not map falls through to the null result.
            OfflineAssets.from(it.toInt())?.let { offlineAssets ->
                return getDrawable(offlineAssets.welcomeBackImage())
            }
        }

        return null
    }

    private fun fallbackIfEmpty(value: String, fallback: String): String {
        return if (value.isEmpty()) {
            fallback
        } else {
            value
        }
    }

    /**
     * Reads both properties at call time and hands them to whatever callback is currently stored.
     */
    fun onDeviceDisconnected() {
        dataChanged.invoke(lastConnectedHeadsetName, lastConnectedDeviceImage)
    }
}
