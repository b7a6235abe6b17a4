/*
 * Singleton matcher whose matches returns false for every pair, even the same object passed twice.
 */
package unnamed;

final class NeverEqualPolicy implements PairMatcher {
   public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

   private NeverEqualPolicy() {
   }

   @Override
   public boolean matches(Object a, Object b) {
      return false;
   }

   @Override
   public String toString() {
      return "NeverEqualPolicy";
   }
}
