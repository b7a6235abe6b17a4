/*
 * Personalized item tied to one device, with an id that defaults to 0 and snake-case Gson keys.
 */
package com.britetix.moments.data.local.room

import com.google.gson.annotations.SerializedName

class PersonalizeItemEntity(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("item_id")
    val itemId: String,
)
