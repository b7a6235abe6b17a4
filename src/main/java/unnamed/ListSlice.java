/*
 * Slice over an ItemList, with its size fixed from list.size() at construction and its items read
 * from the list whenever asked for.
 */
package unnamed;

final class ListSlice extends BaseSlice {
    private final ItemList list;

    ListSlice(ItemList list, int sliceId) {
        super(list.size(), sliceId);
        this.list = list;
    }

    @Override
    protected final Object getItem(int index) {
        return this.list.get(index);
    }
}
