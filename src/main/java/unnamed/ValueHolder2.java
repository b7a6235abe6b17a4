/*
 * Base class whose toString returns the string form of the subclass's computeValue, calling it
 * again on each use.
 */
package unnamed;

public abstract class ValueHolder2 {
   protected ValueHolder2() {
   }

   protected abstract Object computeValue();

   @Override
   public String toString() {
      return this.computeValue().toString();
   }
}
