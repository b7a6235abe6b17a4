/*
 * Builds navigation routes that carry an optional boolean popOnDisconnect query argument.
 * composableWithPopOnDisconnect registers a destination whose pattern comes from createRoute,
 * which adds the popOnDisconnect placeholder and then one placeholder per extra argument.
 * withPopOnDisconnectValue builds the concrete route to navigate to, filling in a real value.
 */
package com.britetix.moments.ui.composev2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable

const val POP_ON_DISCONNECT = "popOnDisconnect"

/**
 * With a default of false, a route that leaves out the value still resolves.
 */
val popOnDisconnectNavArgument = navArgument(POP_ON_DISCONNECT) {
    type = NavType.BoolType
    defaultValue = false
}

/**
 * This creates a route including the pop on disconnect arg
 */
fun NavGraphBuilder.composableWithPopOnDisconnect(
    route: String,
    extraArguments: List<NamedNavArgument> = emptyList(),
    content: @Composable
    AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
) {
    // Every placeholder that createRoute puts in the pattern must also be declared in this
    // argument list.
    composable(
        route = createRoute(route, extraArguments),
        arguments = listOf(popOnDisconnectNavArgument) + extraArguments,
    ) {
        content(it)
    }
}

/**
 * For example, "home" with an extra argument id gives
 * "home?popOnDisconnect={popOnDisconnect}&id={id}". Extras always follow "&" because the
 * popOnDisconnect step has already added the "?".
 */
fun createRoute(route: String, extraArguments: List<NamedNavArgument>) =
    route.withPopOnDisconnectRoute() + extraArguments.joinToString(
        "&",
        prefix = if (extraArguments.isEmpty()) "" else "&",
    ) { "${it.name}={${it.name}}" }

/**
 * Uses "&" when the route already has a query part, so a second "?" is never added.
 */
fun String.withPopOnDisconnectRoute() =
    if (contains("?")) "$this&$POP_ON_DISCONNECT={$POP_ON_DISCONNECT}"
    else "$this?$POP_ON_DISCONNECT={$POP_ON_DISCONNECT}"

/**
 * For example, "player?id=3" with true becomes "player?id=3&popOnDisconnect=true".
 */
fun String.withPopOnDisconnectValue(value: Boolean) =
    (
        if (contains("?")) "$this&$POP_ON_DISCONNECT=$value"
        else "$this?$POP_ON_DISCONNECT=$value"
        )

/** The same as [String.withPopOnDisconnectValue], for callers that pass the route as an argument. */
@JvmName("withPopOnDisconnectValueOf")
fun withPopOnDisconnectValue(route: String, popOnDisconnect: Boolean) = route.withPopOnDisconnectValue(popOnDisconnect)
