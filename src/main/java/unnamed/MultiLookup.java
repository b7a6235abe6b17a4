/*
 * Looks up a list of results for a string key; EmptyLookup is a singleton that returns an empty
 * list for any non-null key.
 */
package unnamed;

import java.util.List;

public interface MultiLookup {

    public static final class EmptyLookup implements MultiLookup {
        public static final EmptyLookup INSTANCE = new EmptyLookup();

        private EmptyLookup() {
        }

        @Override // unnamed.MultiLookup
        public List lookup(String str) {
            str.getClass();
            return Lists.emptyList();
        }
    }

    List lookup(String str);
}
