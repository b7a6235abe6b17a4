/*
 * Gives migration steps version bookkeeping and the repositories they rewrite; AppDataVersion
 * lambdas run with it as receiver.
 */
package com.britetix.moments.app.dataupdater

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

interface DataVersionRepo {

    val currentVersion: AppDataVersion
    val latestVersion: AppDataVersion
    val voiceAssistantRepo: VoiceAssistantRepository

    fun headsetRepo(): HeadsetRepo
    fun bumpVersion()
    fun setVersionToLatest()
}
