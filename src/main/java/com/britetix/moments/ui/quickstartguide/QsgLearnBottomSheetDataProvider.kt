/*
 * Looks up the display name of the most recently connected headset in the headset repository.
 */
package com.britetix.moments.ui.quickstartguide

import com.britetix.moments.headset.HeadsetRepo

class QsgLearnBottomSheetDataProvider(private val headsetRepo: HeadsetRepo) {

    fun getConnectedDeviceName(): String {
        return headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId)
    }
}
