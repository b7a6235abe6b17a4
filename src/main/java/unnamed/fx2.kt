/*
 * Navigator registered under the name dialog. c builds destination b with a ve4 from de1.a.a(), g
 * passes each entry to d().k in list order, and l pops through d().i and then removes every entry
 * listed above popUpTo with r. o pops without saving state, while p and q expose d().c() and
 * d().d().
 */
package unnamed

@r98.b("dialog")
class fx2 : r98<fx2.b>("dialog") {
    override fun c(): b {
        return b(this, K = de1.a.a())
    }

    override fun g(
        entries: List<t48>,
        navOptions: u88?,
        navigatorExtras: r98.a?,
    ) {
        entries.forEach { entry ->
            d().k(entry)
        }
    }

    override fun l(popUpTo: t48, savedState: Boolean) {
        d().i(popUpTo, savedState)
        // Entries above popUpTo that are still transitioning are removed
        val popIndex = d().d().value.indexOf(popUpTo)
        d().d().value.forEachIndexed { index, entry ->
            if (index > popIndex) {
                r(entry)
            }
        }
    }

    fun o(backStackEntry: t48) {
        l(backStackEntry, false)
    }

    fun p(): urb = d().c()

    fun q(): urb = d().d()

    fun r(entry: t48) {
        d().f(entry)
    }

    companion object

    /** Destination created by [fx2]. */
    class b(
        navigatorProvider: fx2,
        private val J: gx2 = gx2(),
        private val K: ve4,
    ) : a78(
        navigatorProvider,
    ), p64 {
        fun b0(): ve4 = K

        fun c0(): gx2 = J
    }
}
