/*
 * Keeps a swappable delegate R, state S and config T, and stores content passed to m in U, which
 * A0 reads back. j2 and k2 hand this node to R through j and l. C2 calls c and l on the old
 * delegate and j on the new one only while g2() is true, so the registration moves with the
 * delegate. e0 yields null unless g2() is true.
 */
package unnamed

import androidx.compose.ui.e

internal class fs6(
    private var R: is6,
    private var S: os6,
    private var T: hbc,
) : e.c(), i19, xp1, go4, is6.a {
    private val U = s9b.i<bl6?>(null)

    private fun A2(newContent: bl6?) {
        U.value = newContent
    }

    override fun A0(): bl6? = U.value

    fun B2(state: os6) {
        S = state
    }

    fun C2(newDelegate: is6) {
        if (g2()) {
            R.c()
            R.l(this)
        }
        R = newDelegate
        if (g2()) {
            R.j(this)
        }
    }

    fun D2(config: hbc) {
        T = config
    }

    override fun R1(): os6 = S

    override fun e0(block: te4): n96? =
        if (!g2()) {
            null
        } else {
            Z1().d(
                start = n52.UNDISPATCHED,
            ) {
                j19.b(this@fs6, block)
            }
        }

    override val softwareKeyboardController: yab get() = yp1.a(this, eq1.p()) as yab

    override val viewConfiguration: hid get() = yp1.a(this, eq1.s()) as hid

    override fun j2() {
        R.j(this)
    }

    override fun k2() {
        R.l(this)
    }

    override fun m(newContent: bl6) {
        A2(newContent)
    }

    override fun r1(): hbc = T
}
