/*
 * Wraps a ReadTracker as a two-argument function. invoke unboxes the descriptor and index, then
 * calls the static ReadTracker.readIfAbsent on the bound receiver, which records and returns the
 * tracker's check.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

/**
 * Bound reference to the readIfAbsent check of a {@link ReadTracker}.
 */
final class ReadIfAbsentFunction extends FunctionReferenceImpl implements Function2 {

    ReadIfAbsentFunction(Object receiver) {
        super(2, receiver, ReadTracker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
    }

    public final Boolean readIfAbsent2(SerialDescriptor descriptor, int index) {
        return ReadTracker.readIfAbsent((ReadTracker) receiver, descriptor, index);
    }

    @Override
    public Object invoke(Object descriptor, Object index) {
        // The index arrives boxed, so it is unwrapped through Number.
        return this.readIfAbsent2((SerialDescriptor) descriptor, ((Number) index).intValue());
    }
}
