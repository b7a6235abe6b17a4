/*
 * An immutable integer rectangle with left, top, right and bottom edges. It offers value equality
 * and hashing, derived width and height, an emptiness test, translation and a packed left/top
 * offset. Copies are made through copy, and copy$default fills in any omitted edge from a bitmask.
 * A shared ZERO instance is reachable both statically and through Companion.
 */
package unnamed;

public final class IntRect {
   
   public static final IntRect.Companion Companion = new IntRect.Companion((ConstructorMarker) null);
   private final int left;
   private final int top;
   private final int right;
   private final int bottom;
   
   public IntRect(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }
   
   public final int getBottom() {
      return this.bottom;
   }
   
   public final int getHeight() {
      // The result is not clamped, so a top of 10 and a bottom of 4 gives -6.
      return this.bottom - this.top;
   }
   
   public final int getLeft() {
      return this.left;
   }
   
   public final int getRight() {
      return this.right;
   }
   
   public final int getTop() {
      return this.top;
   }
   
   public final long toLongPacked() {
      // Left goes in the high 32 bits and top in the low 32. Masking top with 0xffffffffL stops a
      // negative top from sign-extending over left: left 1 and top -1 give 0x00000001FFFFFFFF.
      // Right and bottom are not included.
      return PackedOffset.of((long)this.left << 32 | (long)this.top & 0xffffffffL);
   }
   
   public final int getWidth() {
      return this.right - this.left;
   }
   
   public final boolean isEmpty() {
      boolean empty;
      // The rectangle is empty unless it has positive width and positive height. For example, (0,
      // 0, 5, 0) is empty because top equals bottom.
      if(this.left < this.right && this.top < this.bottom) {
         empty = false;
      } else {
         empty = true;
      }
      
      return empty;
   }
   
   public final IntRect translate(int dx, int dy) {
      // All four edges shift together, so width and height are preserved. Int overflow wraps under
      // Java's arithmetic rules.
      return new IntRect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
   }
   
   public String toString() {
      return "IntRect.fromLTRB(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ')';
   }
   
   public static final IntRect getZERO() {
      return ZERO;
   }
   
   /**
    * Each set mask bit keeps the rectangle's current edge instead of the argument: bit 1 is left,
    * 2 is top, 4 is right and 8 is bottom. Mask 5 keeps left and right and takes the new top and
    * bottom. The marker is ignored.
    */
   public static IntRect copy$default(IntRect rect, int left, int top, int right, int bottom, int mask, Object marker) {
      if((mask & 1) != 0) {
         left = rect.left;
      }
      
      if((mask & 2) != 0) {
         top = rect.top;
      }
      
      if((mask & 4) != 0) {
         right = rect.right;
      }
      
      if((mask & 8) != 0) {
         bottom = rect.bottom;
      }
      
      return rect.copy(left, top, right, bottom);
   }
   
   public final IntRect copy(int left, int top, int right, int bottom) {
      return new IntRect(left, top, right, bottom);
   }
   
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof IntRect)) {
         return false;
      } else {
         IntRect rect = (IntRect) other;
         if(this.left != rect.left) {
            return false;
         } else if(this.top != rect.top) {
            return false;
         } else if(this.right != rect.right) {
            return false;
         } else {
            return this.bottom == rect.bottom;
         }
      }
   }
   
   public int hashCode() {
      // Combines the fields with multiplier 31 in the same order that equals compares them, so
      // equal rectangles hash alike.
      return ((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.right)) * 31 + Integer.hashCode(this.bottom);
   }
   
   /**
    * Since instances are immutable, one shared zero rectangle serves every caller without copying.
    */
   private static final IntRect ZERO = new IntRect(0, 0, 0, 0);
   
   public static final class Companion {
	   
	   public final IntRect getZero() {
		      return IntRect.getZERO();
		   }
	   
      private Companion() {
      }
      
	      /**
	       * A public constructor that delegates to the private one. The static Companion field
	       * calls it with null.
	       */
	      public Companion(ConstructorMarker marker) {
	         this();
	      }
   }
}
