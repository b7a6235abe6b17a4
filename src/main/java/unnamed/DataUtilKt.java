/*
 * Static entry point that normalizes a DataValue by delegating to DataUtils.normalizeData with the
 * fixed extra arguments false, 1 and null.
 */
package unnamed;

public abstract class DataUtilKt {
    public static final DataValue normalize(DataValue value) {
        return normalizeImpl(value);
    }

    private static final DataValue normalizeImpl(DataValue value) {
        return DataUtils.normalizeData(value, false, 1, null);
    }
}
