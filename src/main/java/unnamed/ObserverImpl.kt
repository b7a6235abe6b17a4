/*
 * Launches each callback on the host's lifecycle scope with the main dispatcher, passing it the
 * scope's value.
 */
package unnamed

object ObserverImpl : Observer<suspend (Any?) -> Unit> {
    override fun accept(w: LifecycleHost, te: suspend (Any?) -> Unit) {
        w.lifecycleScope.launch(ObserveDispatchers.main()) { scope, _ ->
            te(scope.value)
        }
    }
}
