/*
 * Gathers payload fields for many directive kinds in one class, so fields a directive omits keep
 * their defaults of null, false or zero. ResponsePart reads url for Speak and audioItem.stream.url
 * for Play. The companion adds error status codes and a mock builder.
 */
package com.britetix.moments.alexalib.network.response.model.avs

class DirectivePayload {
  var playAudioIndicator = false
  var persistVisualIndicator = false
  var code: String? = null
  var type: String? = null
  var volume: Long = 0
  var mute = false
  var playBehavior: String? = null
  var description: String? = null
  var clearBehavior: String? = null
  var token: String? = null
  var url: String? = null
  var scheduledTime: String? = null
  var endpoint: String? = null
  var audioItem: AudioItem? = null
  var initiator: Initiator? = null
  var assetPlayOrder: List<String>? = null
  var backgroundAlertAsset: String? = null
  var asset: Asset? = null
  var assets: List<Asset>? = null
  var format: String? = null
  /**
   * Loop and timeout values are milliseconds held as Long, zero when absent.
   */
  var loopCount = 0L
  var loopPauseInMilliSeconds = 0L
  var timeoutInMilliseconds = 0L

  companion object {

    /**
     * These are Int, while code is a String, so comparing the two needs a conversion.
     */
    const val ERROR_CODE_INTERNAL_SERVICE_ERROR = 500
    const val ERROR_CODE_INVALID_REQUEST = 400
    const val ERROR_CODE_UNSUPPORTED_MEDIA_TYPE = 415
    const val ERROR_CODE_THROTTLING = 429
    const val ERROR_CODE_SERVICE_UNAVAILABLE = 503
    const val ERROR_CODE_UNAUTHORIZED_REQUEST = 403

    /**
     * Sets only playBehavior and a mock AudioItem; every other field keeps its default.
     */
    fun mock(behavior: String): DirectivePayload {
      return DirectivePayload().apply {
        playBehavior = behavior
        audioItem = AudioItem.mock()
      }
    }
  }
}
