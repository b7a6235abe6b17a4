package com.britetix.moments.alexalib.network.response.parsing

import com.britetix.moments.alexalib.network.response.model.avs.Initiator
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** One shared Gson that reads a directive's initiator as raw text. */
object GsonManager {
    private val instance: Gson by lazy {
        GsonBuilder().registerTypeAdapter(Initiator::class.java, InitiatorDeserializer()).create()
    }

    @JvmStatic
    fun getGson(): Gson = instance
}
