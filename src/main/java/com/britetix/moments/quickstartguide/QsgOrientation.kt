/*
 * Two orientations, which Gson parses from the lowercase strings "horizontal" and "vertical".
 */
package com.britetix.moments.quickstartguide

import com.google.gson.annotations.SerializedName

enum class QsgOrientation {
    @SerializedName("horizontal")
    Horizontal,

    @SerializedName("vertical")
    Vertical
}
