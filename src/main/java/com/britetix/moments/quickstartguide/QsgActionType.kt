/*
 * Lists the action kinds; Gson maps the serialized names onto these constants when parsing.
 */
package com.britetix.moments.quickstartguide

import com.google.gson.annotations.SerializedName

enum class QsgActionType {
    @SerializedName("openMyControls") MY_CONTROLS,
    @SerializedName("openFAQMS") FAQ
}
