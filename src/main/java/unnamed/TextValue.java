/*
 * Primitive value holding text as a string, a quoted flag and an optional descriptor that must be
 * null or inline. Equality and hashing use the flag and text and ignore the descriptor. toString
 * quotes and escapes through StringEscapes.printQuoted when quoted, and otherwise returns the raw
 * text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextValue extends PrimitiveValue {
   private final String text;
   private final boolean quoted;
   private final SerialDescriptor typeInfo;

   public TextValue(Object text, boolean quoted, SerialDescriptor typeInfo) {
      super((DefaultConstructorMarker) null);
      this.quoted = quoted;
      this.typeInfo = typeInfo;
      // Any object is accepted and stored through toString; a null text throws
      // NullPointerException here.
      this.text = text.toString();
      SerialDescriptor descriptor = this.typeInfo;
      boolean valid;
      // Passes for a null descriptor or one whose isInline is true; any other descriptor throws
      // IllegalArgumentException with "Failed requirement."
      if (descriptor != null && !descriptor.isInline()) {
         valid = false;
      } else {
         valid = true;
      }

      if (!valid) {
         String message = "Failed requirement.";
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public String getText() {
      return this.text;
   }

   public boolean isQuoted() {
      return this.quoted;
   }

   public final SerialDescriptor getTypeInfo() {
      return this.typeInfo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Intrinsics.areEqual(TextValue.class, other.getClass())) {
         TextValue that = (TextValue) other;
         // Two values with the same text but different quoted flags are unequal; typeInfo is never
         // compared.
         if (this.isQuoted() != that.isQuoted()) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getText(), that.getText());
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Matches equals: the same flag and text give the same hash regardless of typeInfo.
      return Boolean.hashCode(this.isQuoted()) * 31 + this.getText().hashCode();
   }

   @Override
   public String toString() {
      if (this.isQuoted()) {
         StringBuilder builder = new StringBuilder();
         StringEscapes.printQuoted(builder, this.getText());
         return builder.toString();
      }
      return this.getText();
   }

   /**
    * Default-argument bridge: mask bit 4 drops typeInfo to null, while text and quoted are always
    * passed through.
    */
   public TextValue(Object text, boolean quoted, SerialDescriptor typeInfo, int mask, DefaultConstructorMarker marker) {
      this(text, quoted, (mask & 4) != 0 ? null : typeInfo);
   }
}
