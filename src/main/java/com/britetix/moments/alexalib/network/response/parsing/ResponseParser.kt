/*
 * Turns an HTTP response into Alexa directives for the listener. A 200 body is walked as
 * multipart. Each Content-Type header opens a new ResponsePart that is filled with parsed JSON or
 * audio bytes, while a Content-ID header sends the following body to an earlier part with a
 * matching id. Parts are delivered in arrival order once complete. Any other status is read as a
 * single exception directive.
 */
package com.britetix.moments.alexalib.network.response.parsing

import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.AlexaResponseFactory
import com.britetix.moments.alexalib.network.response.model.ResponsePart
import com.britetix.moments.alexalib.util.loge
import java.net.HttpURLConnection
import java.util.LinkedList
import okhttp3.Response

class ResponseParser(private val listener: ResponseParsedListener) {
    private val directiveParser = DirectiveParser()
    private val exceptionParser = ExceptionParser()
    private val audioAttachmentParser = AudioAttachmentParser()

    /**
     * For "multipart/related; boundary=abc; type=x" the second ';' piece " boundary=abc" yields
     * abc after '=', and the method returns "--abc".
     */
    private fun getBoundary(response: Response): String {
        val contentType = response.header("content-type")
        val boundary = contentType?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
        return "--" + boundary[1].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
    }

    /**
     * "Content-ID: <id-1>" splits on ':' to " <id-1>", and stripping " <" and ">" leaves id-1.
     */
    private fun getContentId(contentIdString: String): String {
        return contentIdString.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            .replace(" <", "").replace(">", "")
    }

    private fun isBinaryContent(contentType: String): Boolean = contentType.contains("application/octet-stream")

    private fun isContentId(contentTypeOrId: String?): Boolean = contentTypeOrId?.contains(CONTENT_ID) == true

    private fun isContentType(contentTypeOrId: String?): Boolean = contentTypeOrId?.contains(CONTENT_TYPE) == true

    /**
     * A null line means the source ended, which is treated the same as the closing "--abc--" line.
     */
    private fun isEndBoundary(line: String?, boundary: String): Boolean = line == null ||
            line.contains("$boundary--")

    private fun isJsonContent(contentType: String): Boolean = contentType.contains("application/json")

    fun parseResponse(response: Response) {
        if (response.code == HttpURLConnection.HTTP_OK) {
            val boundary = getBoundary(response)
            val responseParts = LinkedList<ResponsePart>()

            response.body
                ?.source()
                ?.let { source ->
                    while (!source.exhausted()) {
                        // Each pass first consumes the boundary line in front of a part; the
                        // closing form or end of input ends parsing.
                        if (isEndBoundary(BufferedSourceUtils.readNextNonEmptyLine(source), boundary))
                            break

                        var contentTypeOrId: String? = BufferedSourceUtils.readNextNonEmptyLine(source)
                        var responsePart: ResponsePart? = null
                        // A Content-ID header refers to an earlier part, so that part is looked up
                        // and the next line is then read as the Content-Type.
                        if (isContentId(contentTypeOrId)) {
                            for (part in responseParts) {
                                // This is a substring match: the id reported by the part must
                                // contain the id stripped from this header.
                                if (contentTypeOrId?.run { part.getContentId()?.contains(getContentId(this)) } == true) {
                                    responsePart = part
                                    break
                                }
                            }
                            contentTypeOrId = BufferedSourceUtils.readNextNonEmptyLine(source)
                        } else if (isContentType(contentTypeOrId)) {
                            responsePart = ResponsePart()
                            responseParts.add(responsePart)
                        } else {
                            // No part is chosen here, so the body that follows is left unparsed.
                            loge(TAG, "Error parsing response. Expected content type or id but got $contentTypeOrId")
                        }

                        contentTypeOrId?.let { contentType ->
                            responsePart?.run {
                                when {
                                    isJsonContent(contentType) ->
                                        directiveParser.parseDirectiveString(source)
                                            ?.let { content ->
                                                jsonContent = content
                                            }
                                    isBinaryContent(contentType) ->
                                        audio = audioAttachmentParser.parseAudioAttachment(source, boundary)
                                }
                            }
                        }

                        // Only the head of the queue is delivered, so a complete part waits behind
                        // an incomplete earlier one and order is preserved.
                        while (responseParts.isNotEmpty() && responseParts.peek()?.isComplete == true) {
                            listener.onResponseParsed(AlexaResponseFactory.createAlexaResponse(responseParts.remove()))
                        }
                    }
                }
        } else {
            // ExceptionParser never returns null, so the listener is skipped only when there is no
            // body.
            val content = response.body
                ?.source()
                ?.let { source ->
                    exceptionParser.parseDirectiveString(source)
                }
            content?.run {
                val part = ResponsePart()
                part.jsonContent = this
                listener.onResponseParsed(AlexaResponseFactory.createAlexaResponse(part))
            }
        }
    }

    companion object {
        private const val TAG = "ResponseParser"
        private const val CONTENT_ID = "Content-ID"
        private const val CONTENT_TYPE = "Content-Type"
    }

    interface ResponseParsedListener {
        fun onResponseParsed(response: AlexaDirective?)
    }
}
