package unnamed;
import kotlin.jvm.internal.Reflection;

public abstract class RegistryUtilsKt {
    /**
     * Returns the entry registered for the given key, reporting an error if there is none.
     */
    public static final RegistryEntry requireEntry(Registry registry, RegistryKey key, String type) {
        // Throws NullPointerException on a null registry or key. type is passed through unchecked.
        registry.getClass();
        key.getClass();
        RegistryEntry entry = registry.find(key, type);
        if (entry != null) {
            return entry;
        }
        // The error names the type and the registry.
        RegistryErrors.missingEntry(type, registry.getName());
        // The code after missingEntry is not expected to return normally.
        Unreachable.fail();
        return null;
    }

    /**
     * Returns the entry registered for the given type and key, reporting an error if there is none.
     */
    public static final TypedEntry requireEntryForType(Registry registry, EntryType type, Object key) {
        // Registry, type and key must all be non-null.
        registry.getClass();
        type.getClass();
        key.getClass();
        TypedEntry entry = registry.findForType(type, key);
        if (entry != null) {
            return entry;
        }
        // The error reports the runtime class of key, not the requested entry type.
        RegistryErrors.missingEntryForType(Reflection.getOrCreateKotlinClass(key.getClass()), registry.getName());
        Unreachable.fail();
        return null;
    }
}
