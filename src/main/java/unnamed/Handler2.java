/*
 * Declares a handler that takes a Request together with a List, plus a NO_OP implementation. Its
 * accept only null-checks its arguments, and its emptyList returns EmptyLists.empty().
 */
package unnamed;

import java.util.List;

public interface Handler2 {
    Holder HOLDER = Holder.INSTANCE;

    void accept(Request request, List list);

    List emptyList(Request request);

    Handler2 NO_OP = new Holder.NoOpHandler();

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {}

        private static final class NoOpHandler implements Handler2 {
            public NoOpHandler() {}

            @Override
            public void accept(Request request, List list) {
                // getClass throws NullPointerException on null, so both arguments must be
                // non-null.
                request.getClass();
                list.getClass();
            }

            @Override
            public List emptyList(Request request) {
                request.getClass();
                return EmptyLists.empty();
            }
        }
    }
}
