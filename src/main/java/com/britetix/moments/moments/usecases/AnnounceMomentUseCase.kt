/*
 * Plays a moment's voice prompt and suspends the caller until the player reports that playback is
 * done.
 */
package com.britetix.moments.moments.usecases

import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.prompts.MomentPromptFileProvider
import com.britetix.moments.soundplayer.SoundPlayer
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume

class AnnounceMomentUseCase(
    private val momentPromptFileProvider: MomentPromptFileProvider,
    private val soundPlayer: SoundPlayer,
    private val locale: Locale = Locale.getDefault(),
) {
    suspend operator fun invoke(moment: Moment) {
        // No cancellation handler is registered, so cancelling the coroutine does not stop the
        // sound player from here. If the completion callback never fires, the caller stays
        // suspended until it is cancelled.
        suspendCancellableCoroutine { continuation ->
            val promptFile = momentPromptFileProvider.getPromptFile(
                fileName = moment.promptKey,
                locale = locale,
            )
            soundPlayer.play(promptFile) {
                continuation.resume(Unit)
            }
        }
    }
}
