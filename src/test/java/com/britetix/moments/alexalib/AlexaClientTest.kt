/*
 * Tests the voice-service client without a network. A token request with no account signed in
 * reports exactly one error. The response parser turns a multipart/related body into a typed
 * directive, or into null when the name is unknown.
 */
package com.britetix.moments.alexalib

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.ExpectSpeechDirective
import com.britetix.moments.alexalib.network.response.parsing.ResponseParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlexaClientTest {
    /**
     * Builds an HTTP/2 response by hand whose content-type header names boundary abc. The bodies
     * below use one --abc part and a closing --abc--.
     */
    private fun response(code: Int, body: String) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/v20160207/events").build())
        .protocol(Protocol.HTTP_2).code(code).message("")
        .header("content-type", "multipart/related; boundary=abc; type=application/json")
        .body(body.toResponseBody("multipart/related".toMediaType()))
        .build()

    @Test
    fun withoutAmazonSignInATokenIsRefused() {
        val errors = mutableListOf<String>()
        AvsAuthorizationManager(ApplicationProvider.getApplicationContext()).getAccessToken(
            object : AvsAuthorizationManager.TokenCallback {
                override fun onSuccess(token: String) = Unit
                override fun onError(error: String) { errors.add(error) }
            })
        // Idling the main looper runs any callback posted there before the errors are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, errors.size)
    }

    @Test
    fun multipartDirectiveIsParsedWithItsInitiator() {
        val parsed = mutableListOf<AlexaDirective?>()
        // An ExpectSpeech directive with an 8000 ms timeout and an initiator object.
        val json = """{"directive":{"header":{"namespace":"SpeechRecognizer","name":"ExpectSpeech","messageId":"m1",""" +
            """"dialogRequestId":"d1"},"payload":{"timeoutInMilliseconds":8000,"initiator":{"type":"TAP"}}}}"""
        ResponseParser(object : ResponseParser.ResponseParsedListener {
            override fun onResponseParsed(response: AlexaDirective?) { parsed.add(response) }
        }).parseResponse(response(200, "--abc\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n$json\r\n--abc--\r\n"))

        // single() also asserts that the listener fired exactly once.
        val directive = parsed.single() as ExpectSpeechDirective
        assertEquals(8000L, directive.timeoutMillis)
        // The initiator is kept as raw JSON text rather than parsed into fields.
        assertEquals("""{"type":"TAP"}""", directive.initiator?.value)
    }

    @Test
    fun unknownDirectiveNamesGiveNull() {
        val parsed = mutableListOf<AlexaDirective?>()
        // Namespace X with name Nope matches no known directive.
        val json = """{"directive":{"header":{"namespace":"X","name":"Nope","messageId":"m"},"payload":{}}}"""
        ResponseParser(object : ResponseParser.ResponseParsedListener {
            override fun onResponseParsed(response: AlexaDirective?) { parsed.add(response) }
        }).parseResponse(response(200, "--abc\r\nContent-Type: application/json\r\n\r\n$json\r\n--abc--\r\n"))
        // The listener is still called once, with null, rather than skipped.
        assertTrue(parsed.single() == null)
    }
}
