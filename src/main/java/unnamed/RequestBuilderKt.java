/*
 * Registers destinations in a navigation graph. Each function builds a DestinationBuilder with the
 * ComposableNavigator taken from the graph's provider. It then adds deep links (and, for the keyed
 * route, named arguments), sets five transitions and hands the builder to addDestination. The
 * $default variant turns a bit mask into default argument values before it delegates to the keyed
 * function.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class RequestBuilderKt {

    public static final void configureAndSubmit(GraphBuilder graphBuilder, RouteType routeType, Map typeMap, List deepLinks,
                                                 TransitionFactory enterTransition, TransitionFactory exitTransition,
                                                 TransitionFactory popEnterTransition, TransitionFactory popExitTransition,
                                                 TransitionFactory sizeTransform,
                                                 DestinationContent content) {
        // This variant is keyed by a RouteType and a type map rather than a string route, and it
        // takes no argument list.
        DestinationBuilder builder = new DestinationBuilder(
                (ComposableNavigator) graphBuilder.getProvider().getNavigator(ComposableNavigator.class), routeType,
                typeMap, content);
        Iterator it = deepLinks.iterator();
        while (it.hasNext()) {
            builder.addDeepLink((DeepLink) it.next());
        }
        // All five transitions are set even when null, so a null here overrides any earlier value
        // the builder held.
        builder.setEnterTransition(enterTransition);
        builder.setExitTransition(exitTransition);
        builder.setPopEnterTransition(popEnterTransition);
        builder.setPopExitTransition(popExitTransition);
        builder.setSizeTransform(sizeTransform);
        // The destination is added only after every deep link and transition is in place.
        graphBuilder.addDestination(builder);
    }

    public static final void configureAndSubmitWithKey(GraphBuilder graphBuilder, String route, List arguments,
                                                        List deepLinks,
                                                        TransitionFactory enterTransition, TransitionFactory exitTransition,
                                                        TransitionFactory popEnterTransition, TransitionFactory popExitTransition,
                                                        TransitionFactory sizeTransform, DestinationContent content) {
        DestinationBuilder builder = new DestinationBuilder(
                (ComposableNavigator) graphBuilder.getProvider().getNavigator(ComposableNavigator.class), route,
                content);
        // Arguments are added in list order. A repeated name reaches the builder once for each
        // time it appears.
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            NamedArgument argument = (NamedArgument) it.next();
            builder.addArgument(argument.getName(), argument.getArgument());
        }
        Iterator it2 = deepLinks.iterator();
        while (it2.hasNext()) {
            builder.addDeepLink((DeepLink) it2.next());
        }
        builder.setEnterTransition(enterTransition);
        builder.setExitTransition(exitTransition);
        builder.setPopEnterTransition(popEnterTransition);
        builder.setPopExitTransition(popExitTransition);
        builder.setSizeTransform(sizeTransform);
        graphBuilder.addDestination(builder);
    }

    // Pop transitions default to the resolved enter/exit transitions.
    public static void configureAndSubmitWithDefaults$default(
            GraphBuilder graphBuilder, String route, List arguments, List deepLinks,
            TransitionFactory enterTransition, TransitionFactory exitTransition,
            TransitionFactory popEnterTransition, TransitionFactory popExitTransition,
            TransitionFactory sizeTransform,
            DestinationContent content, int i, Object marker) {
        // Bits 8 and 16 default enter and exit to null. The resolved values also feed the pop
        // defaults below, so a defaulted enter also yields a null popEnter.
        TransitionFactory resolvedEnter = (i & 8) != 0 ? null : enterTransition;
        TransitionFactory resolvedExit = (i & 16) != 0 ? null : exitTransition;
        // Example: i = 2 | 8 | 32 = 42 gives an empty argument list, a null enter and a null
        // popEnter, and the given deep links, exit, popExit and sizeTransform are passed through.
        configureAndSubmitWithKey(graphBuilder,
                route,
                (i & 2) != 0 ? EmptyLists.emptyList() : arguments,
                (i & 4) != 0 ? EmptyLists.emptyList() : deepLinks,
                resolvedEnter,
                resolvedExit,
                (i & 32) != 0 ? resolvedEnter : popEnterTransition,
                (i & 64) != 0 ? resolvedExit : popExitTransition,
                (i & 128) != 0 ? null : sizeTransform,
                content);
    }
}
