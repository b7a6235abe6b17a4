/*
 * Random-access list contract with index-based removal returning a list, plus sealing.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ReadOnlyIndexedList extends List, RandomAccess {
    ReadOnlyIndexedList withRemovedAt(int i);

    boolean isSealed();

    void seal();
}
