/*
 * Three LayoutSize variants: Fixed carries a raw long, while Wrapped and Constrained each carry a
 * Fixed, so both can be unwrapped down to the same long.
 */
package unnamed;

public interface LayoutSize extends uo5 {

    final class Wrapped implements LayoutSize {
        private final LayoutSize.Fixed value;

        public Wrapped(LayoutSize.Fixed value) {
            this.value = value;
        }

        public final LayoutSize.Fixed getValue() {
            return this.value;
        }
    }

    final class Fixed implements LayoutSize {
        private final long value;

        private Fixed(long value) {
            this.value = value;
        }

        public final long getValue() {
            return this.value;
        }

        /**
         * The marker argument is ignored; this public constructor is the only way code outside the
         * class can create a Fixed.
         */
        public Fixed(long value, ak2 marker) {
            this(value);
        }
    }

    final class Constrained implements LayoutSize {
        private final LayoutSize.Fixed value;

        public Constrained(LayoutSize.Fixed value) {
            this.value = value;
        }

        public final LayoutSize.Fixed getValue() {
            return this.value;
        }
    }
}
