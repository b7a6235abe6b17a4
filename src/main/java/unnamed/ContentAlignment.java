/*
 * Supplies a two-axis alignment contract, single-axis horizontal and vertical contracts, and a
 * singleton holder of ready-made instances. The nine two-axis constants are qd0 objects given two
 * values, each -1, 0 or 1. The six single-axis ones are qd0.a (horizontal) or qd0.b (vertical)
 * objects given one such value. Callers reach the holder through the Companion field, so these
 * constants are shared rather than created per use.
 */
package unnamed;

public interface ContentAlignment {

    public static final class AlignmentConstants {

        /**
         * Created during static initialisation before the fields below are set; the constructor
         * reads none of them and each getter reads its field at call time, so this order is
         * harmless.
         */
        static final AlignmentConstants instance = new AlignmentConstants();

        /**
         * Across the nine constants the first value follows the start, center or end part of the
         * name and the second follows top, center or bottom, e.g. bottomEnd is (1, 1).
         */
        private static final ContentAlignment topStart = new qd0(-1.0f, -1.0f);

        private static final ContentAlignment topCenter = new qd0(0.0f, -1.0f);

        private static final ContentAlignment topEnd = new qd0(1.0f, -1.0f);

        private static final ContentAlignment centerStart = new qd0(-1.0f, 0.0f);

        private static final ContentAlignment center = new qd0(0.0f, 0.0f);

        private static final ContentAlignment centerEnd = new qd0(1.0f, 0.0f);

        private static final ContentAlignment bottomStart = new qd0(-1.0f, 1.0f);

        private static final ContentAlignment bottomCenter = new qd0(0.0f, 1.0f);

        private static final ContentAlignment bottomEnd = new qd0(1.0f, 1.0f);

        private static final VerticalAlignment topVertical = new qd0.b(-1.0f);

        private static final VerticalAlignment centerVertical = new qd0.b(0.0f);

        private static final VerticalAlignment bottomVertical = new qd0.b(1.0f);

        private static final HorizontalAlignment startHorizontal = new qd0.a(-1.0f);

        private static final HorizontalAlignment centerHorizontal = new qd0.a(0.0f);

        private static final HorizontalAlignment endHorizontal = new qd0.a(1.0f);

        /**
         * Private, so instance is the only holder.
         */
        private AlignmentConstants() {
        }

        public final VerticalAlignment getBottomVertical() {
            return bottomVertical;
        }

        public final ContentAlignment getBottomCenter() {
            return bottomCenter;
        }

        public final ContentAlignment getBottomEnd() {
            return bottomEnd;
        }

        public final ContentAlignment getBottomStart() {
            return bottomStart;
        }

        public final ContentAlignment getCenter() {
            return center;
        }

        public final ContentAlignment getCenterEnd() {
            return centerEnd;
        }

        public final HorizontalAlignment getCenterHorizontal() {
            return centerHorizontal;
        }

        public final ContentAlignment getCenterStart() {
            return centerStart;
        }

        public final VerticalAlignment getCenterVertical() {
            return centerVertical;
        }

        public final HorizontalAlignment getEndHorizontal() {
            return endHorizontal;
        }

        public final HorizontalAlignment getStartHorizontal() {
            return startHorizontal;
        }

        public final VerticalAlignment getTopVertical() {
            return topVertical;
        }

        public final ContentAlignment getTopCenter() {
            return topCenter;
        }

        public final ContentAlignment getTopEnd() {
            return topEnd;
        }

        public final ContentAlignment getTopStart() {
            return topStart;
        }
    }

    public interface HorizontalAlignment {
        /**
         * Only the horizontal form takes a layout direction; the vertical form depends on size and
         * space alone.
         */
        int alignHorizontal(int size, int space, dl6 layoutDirection);
    }

    public interface VerticalAlignment {
        int alignVertical(int size, int space);
    }

    long align(long size, long space, dl6 layoutDirection);

    ContentAlignment.AlignmentConstants Companion = AlignmentConstants.instance;

}
