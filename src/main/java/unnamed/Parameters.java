/*
 * Wraps a map of parameter entries and offers a LinkedHashMap copy, a snapshot iterator of
 * entries, and map-based equality and hashing. Builder starts from Maps.toMutableMap of an
 * existing instance's map. Its build method wraps the MapCopier.copy result in a new Parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Parameters implements Iterable, ParamsHolder {
    public static final class Builder {
        private final Map map;

        public Builder(Parameters parameters) {
            this.map = Maps.toMutableMap(Parameters.access$getValue$p(parameters));
        }

        public final Parameters build() {
            return new Parameters(MapCopier.copy(this.map), null);
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * EMPTY and the no-argument constructor both wrap Maps.emptyMap().
     */
    public static final Parameters EMPTY = new Parameters();

    private final Map value;

    public Parameters() {
        this(Maps.emptyMap());
    }

    private Parameters(Map map) {
        this.value = map;
    }

    /**
     * Static accessor that lets Builder read the private map.
     */
    public static final Map access$getValue$p(Parameters parameters) {
        return parameters.value;
    }

    public final Map toMap() {
        // An empty instance returns Maps.emptyMap() rather than a new map. Otherwise entries are
        // copied in the map's iteration order, and each value first passes through
        // NullChecker.check.
        if (isEmpty()) {
            return Maps.emptyMap();
        }
        Map map = new LinkedHashMap();
        Iterator iterator = this.value.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            NullChecker.check(entry.getValue());
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object equals) {
        if (this == equals) {
            return true;
        }
        // Requires another Parameters and passes both wrapped maps to lq5.e, while hashCode hashes
        // that same map.
        if ((equals instanceof Parameters) && lq5.e(this.value, ((Parameters) equals).value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    public final boolean isEmpty() {
        return this.value.isEmpty();
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        Map map = this.value;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            NullChecker.check(entry.getValue());
            arrayList.add(MapEntryFactory.create(key, entry.getValue()));
        }
        return arrayList.iterator();
    }

    @Override
    public String toString() {
        return "Parameters(entries=" + this.value + ")";
    }

    // Synthetic constructor used by compiler-generated code.
    public Parameters(Map map, ak2 marker) {
        this(map);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(ak2 marker) {
            this();
        }
    }
}
