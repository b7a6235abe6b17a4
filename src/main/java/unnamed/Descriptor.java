/*
 * Abstract record whose concrete form is supplied by t50.b. Callers get a Builder from create, set
 * each property and call build.
 */
package unnamed;

import java.util.List;

public abstract class Descriptor {

    public static Builder create() {
        return new t50.b();
    }

    public abstract o21 getTarget();

    public abstract List getItems();

    public abstract Integer getCount();

    public abstract String getLabel();

    public abstract yi9 getKind();

    /**
     * Start and end are independent longs, and nothing in this type checks their order.
     */
    public abstract long getStart();

    public abstract long getEnd();

    public abstract static class Builder {
        public abstract Builder setTarget(o21 newTarget);
        public abstract Builder setItems(List items);
        /**
         * Public entry point for the package-private setCount, boxing the int to Integer.
         * setLabelValue likewise exposes setLabel.
         */
        public Builder setCountValue(int count) {
            return setCount(count);
        }
        abstract Builder setCount(Integer count);
        public Builder setLabelValue(String label) {
            return setLabel(label);
        }
        abstract Builder setLabel(String label);
        public abstract Builder setKind(yi9 category);
        public abstract Builder setStart(long start);
        public abstract Builder setEnd(long end);
        public abstract Descriptor build();
    }
}
