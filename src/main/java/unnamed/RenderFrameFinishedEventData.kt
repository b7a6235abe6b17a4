/*
 * Carries one render-frame-finished event whose JSON field names Gson maps through SerializedName;
 * end may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

@SerializableModel
data class RenderFrameFinishedEventData(
    @SerializedName("begin")
    val begin: Long,
    @SerializedName("end")
    val end: Long?,
    @SerializedName("render-mode")
    val renderMode: RenderMode,
    @SerializedName("needs-repaint")
    val needsRepaint: Boolean,
    @SerializedName("placement-changed")
    val placementChanged: Boolean,
)
