/*
 * Gson maps the JSON keys begin and end here; end may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

@pq2
data class CameraChangedEventData(
    @SerializedName("begin")
    private val begin: Long,
    @SerializedName("end")
    private val end: Long?
)
