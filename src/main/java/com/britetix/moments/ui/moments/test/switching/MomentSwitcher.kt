/*
 * Selects a moment for a product by optionally starting the headset update in a new background
 * coroutine, then recording the selection and any edited config in the repository.
 */
package com.britetix.moments.ui.moments.test.switching

import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.storage.MomentConfigRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MomentSwitcher(
    val productId: String,
    private val headsetUpdater: MomentHeadsetUpdater,
    private val repository: MomentConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun applyMoment(moment: Moment, updateHeadset: Boolean = true) {
        if (updateHeadset) {
            // A fresh scope is created on each call and tied to no lifecycle, so the repository
            // writes below run at once without waiting for the headset update.
            CoroutineScope(dispatcher).launch {
                headsetUpdater.updateWith(moment)
            }
        }
        repository.storeSelectedMomentId(productId, moment.id)
        // The edited config is only stored for moments that have been edited
        if (moment.hasBeenEdited) {
            repository.storeEditedMomentConfig(productId, moment.toEditedMomentConfig())
        }
    }

    fun applyResetMoment(moment: Moment) {
        // The edited config is deleted first, so applyMoment then stores only the id unless the
        // given moment still reports hasBeenEdited.
        repository.deleteEditedMomentConfig(productId, moment.id)
        applyMoment(moment)
    }
}
