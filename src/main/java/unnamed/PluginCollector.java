/*
 * Asks each provider from rk3.a() to build a result for the given context, and returns the
 * non-null results as a new list in provider order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class PluginCollector {

    public static final List collectPlugins(fqa context) {
        Iterable providers = rk3.a();
        Collection destination = new ArrayList();

        for (Object element : providers) {
            mj6 result = ((nj6) element).a(context);
            if (result != null) {
                destination.add(result);
            }
        }
        return (List) destination;
    }
}
