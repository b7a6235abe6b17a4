/*
 * Registers composable screens with the navigation library and routes pushes and pops through the
 * navigator state's transition-aware methods, so entries stay marked as transitioning until
 * completeTransition is called for them. The observable isPopping flag records whether the latest
 * back stack change was a pop or a push.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigator for composable destinations.
 */
@Navigator.Name("composable")
public class ComposableNavigator : Navigator<ComposableNavigator.Destination>("composable") {

    /**
     * Reads the attached navigator state, so it throws if accessed before the navigator is
     * attached.
     */
    internal val backQueue: StateFlow<List<NavBackStackEntry>>
        get() = state.backStack

    /**
     * Compose state, so composables reading it recompose when it flips; popBackStack sets it true
     * and navigate sets it false.
     */
    public val isPopping: MutableState<Boolean> = mutableStateOf(false)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }

        // Cleared after all pushes, even when entries is empty.
        isPopping.value = false
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean,
    ) {
        state.popWithTransition(popUpTo, savedState)

        // Set after the pop so readers see the pop already applied to the back stack.
        isPopping.value = true
    }

    /**
     * The created destination renders nothing, and its content cannot be replaced later because it
     * is a val.
     */
    override fun createDestination(): Destination = Destination(this) {}

    public fun completeTransition(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    public fun prepareTransition(entry: NavBackStackEntry) {
        state.prepareForTransition(entry)
    }

    public companion object

    /**
     * A [NavDestination] representing a single screen in the composable navigation graph.
     */
    public class Destination(
        navigator: ComposableNavigator,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator) {

        /** The @Composable content invoked when this destination is visible. */
        public val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = content

        /**
         * Each transition lambda defaults to null, meaning this destination sets no transition of
         * that kind.
         */
        public var enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
        public var exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
        public var popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
        public var popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
        public var sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null
    }
}
