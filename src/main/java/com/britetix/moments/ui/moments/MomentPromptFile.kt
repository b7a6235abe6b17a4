/*
 * Names an .m4a moment prompt stored under MomentPrompts/<language>/.
 */
package com.britetix.moments.ui.moments

import com.britetix.moments.util.soundplayer.SoundFile

data class MomentPromptFile(val file: String, val language: String = "english") :
    SoundFile(file, ".m4a", "MomentPrompts/$language/")
