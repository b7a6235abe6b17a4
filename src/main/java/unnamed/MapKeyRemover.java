/*
 * When its event is disposed, removes its key from the owner's map, so the entry lasts only as
 * long as the event.
 */
package unnamed;

final class MapKeyRemover implements Callback2 {

    MapKeyRemover(MapOwner owner, MapKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onDisposed(Event eventObject) {
        MapOwner.getMap(owner).remove(key);
    }

    final MapOwner owner;
    final MapKey key;
}
