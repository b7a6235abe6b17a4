/*
 * Combines a list of predicates by logical AND and stops at the first one that rejects the object,
 * so an empty list accepts everything.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class AndPredicate implements Predicate {
    private final List predicates;

    public AndPredicate(List predicates) {
        this.predicates = predicates;
    }

    @Override
    public boolean test(Object object) {
        List list = this.predicates;
        // Only a non-null empty list returns early here, and the loop below would also return true
        // for it.
        if (list != null && list.isEmpty()) {
            return true;
        }
        Iterator iterator = this.predicates.iterator();
        while (iterator.hasNext()) {
            if (((Predicate) iterator.next()).test(object)) continue;
            return false;
        }
        return true;
    }
}
