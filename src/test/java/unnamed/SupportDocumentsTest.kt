/*
 * Robolectric tests check that HtmlPageBuilder.toHtml renders an FAQ for SOUND_PLUS with its
 * question as both title and heading, its answer markup unescaped and the app font URL, and that
 * DeviceDocument.getResolvedFileUrl adds https to a scheme-relative URL, trims spaces, and gives
 * null when the URL is blank or unset.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportDocumentsTest {
    @Test
    fun faqPageCarriesQuestionAnswerAndAppFont() {
        val html = HtmlPageBuilder.toHtml(Faq(question = "How do I pair?", answer = "<p>Hold the button.</p>"), ProductType.SOUND_PLUS)

        assertTrue(html.contains("<title>How do I pair?</title>"))
        assertTrue(html.contains("<h1>How do I pair?</h1>"))
        assertTrue(html.contains("<p>Hold the button.</p>"))
        assertTrue(html.contains("file:///android_res/font/gn_elliot_web_regular.ttf"))
        // the SOUND_PLUS stylesheet: larger body text on grey
        assertTrue(html.contains("background: #3f4044;"))
    }

    @Test
    fun documentFileUrlIsResolved() {
        assertEquals("https://cdn.example/m.pdf", DeviceDocument(_fileUrl = "//cdn.example/m.pdf").getResolvedFileUrl())
        assertEquals("https://cdn.example/m.pdf", DeviceDocument(_fileUrl = " https://cdn.example/m.pdf ").getResolvedFileUrl())
        assertNull(DeviceDocument(_fileUrl = " ").getResolvedFileUrl())
        assertNull(DeviceDocument().getResolvedFileUrl())
    }
}
