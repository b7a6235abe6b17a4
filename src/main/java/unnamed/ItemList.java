/*
 * Holds the list passed at construction and returns that same reference.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    private final List items;

    public ItemList(List list) {
        this.items = list;
    }

    public final List getItems() {
        return this.items;
    }
}
