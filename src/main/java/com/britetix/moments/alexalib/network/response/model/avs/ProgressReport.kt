/*
 * Holds a progress-report delay and interval in milliseconds, which Gson maps from the longer JSON
 * names.
 */
package com.britetix.moments.alexalib.network.response.model.avs

import com.google.gson.annotations.SerializedName

class ProgressReport {
  @SerializedName("progressReportDelayInMilliseconds")
  var delayInMilliseconds: Long = 0

  @SerializedName("progressReportIntervalInMilliseconds")
  var intervalInMilliseconds: Long = 0

  /**
   * True only when both are nonzero: a delay of 0 with an interval of 5000 gives false.
   */
  fun hasContents(): Boolean =
    (
      (delayInMilliseconds != 0L) &&
        (intervalInMilliseconds != 0L)
      )
}
