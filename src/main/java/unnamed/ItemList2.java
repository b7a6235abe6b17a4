/*
 * Defines a collection of wo items that can be searched with an rb4 predicate, plus a factory for
 * instances. Factory.of turns an empty list into the single shared EMPTY instance and wraps any
 * other list in rp. Finder supplies a linear search and a match test that implementers can reuse.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface ItemList2 extends Iterable, hf6 {

    Factory Companion = Factory.INSTANCE;

    boolean matches(rb4 iTextFinder);

    wo find(rb4 iTextFinder);

    boolean isEmpty();

    final class Factory {

        static final Factory INSTANCE;

        public final ItemList2 of(List annotations) {
            // A null list fails here with NullPointerException, before the empty check.
            annotations.getClass();
            if (annotations.isEmpty()) {
                return empty();
            }
            return new rp(annotations);
        }

        public final ItemList2 empty() {
            return EMPTY;
        }

        private static final ItemList2 EMPTY = new ItemList2() {

            @Override
            public boolean matches(rb4 finder) {
                // find here always returns null, so this is always false.
                return Finder.containsMatch(this, finder);
            }

            @Override
            public wo find(rb4 finder) {
                finder.getClass();
                return null;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public Iterator iterator() {
                return q51.m().iterator();
            }

            @Override
            public String toString() {
                return "EMPTY";
            }
        };

        static {
            Factory factory = new Factory();
            INSTANCE = factory;
        }

        private Factory() {
        }
    }

    abstract class Finder {

        /**
         * Scans in iteration order and returns the first element whose g() satisfies lq5.e, or
         * null if none does; each element is cast to wo.
         */
        public static wo findFirst(ItemList2 iTextAnnotations, rb4 wherePredicate) {
            wherePredicate.getClass();
            Iterator it = iTextAnnotations.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (lq5.e(((wo) next).g(), wherePredicate)) {
                    obj = next;
                    break;
                }
            }
            return (wo) obj;
        }

        public static boolean containsMatch(ItemList2 iTextAnnotations, rb4 wherePredicate) {
            wherePredicate.getClass();
            // Relies on the implementer's find, so it reports a match exactly when find returns
            // non-null.
            return iTextAnnotations.find(wherePredicate) != null;
        }
    }
}
