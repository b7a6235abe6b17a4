/*
 * Abstract descriptor whose comparison, empty-type check and string form all go to the delegate
 * from getDelegate; subclasses supply copying, naming, subtype checks and that delegate.
 */
package unnamed;

public abstract class Descriptor2 {
   protected Descriptor2() {}

   public abstract Descriptor2 copy();

   public final Integer compareWith(Descriptor2 other) {
      return getDelegate().compare(((Descriptor2)other).getDelegate());
   }

   public abstract boolean checkSubtype(SubtypeCandidate sub, SupertypeCandidate supertype, SubtypeNote forSubtypeNote, boolean errorTypeEqualsToAnything);

   public abstract String getName();

   public abstract DescriptorDelegate getDelegate();

   public final boolean isEmptyType() {
      return this.getDelegate().isEmptyType();
   }

   @Override
   public final String toString() {
      return this.getDelegate().toString();
   }
}
