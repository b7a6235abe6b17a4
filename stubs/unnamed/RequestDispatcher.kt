// Stand-in for the GAIA client library (not served): a second name of RequestManager's single
// instance, reached as RequestDispatcher.instance, .get() or .getInstance().
package unnamed

object RequestDispatcher {
    @get:JvmName("instanceValue")
    val instance: RequestManager
        get() = RequestManager.get()

    fun get(): RequestManager = RequestManager.get()

    fun getInstance(): RequestManager = RequestManager.get()
}
