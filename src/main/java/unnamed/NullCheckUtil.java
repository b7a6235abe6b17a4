/*
 * Static helpers that throw NullPointerException naming the null position, for example "at index
 * 2", or that hand their input back unchanged.
 */
package unnamed;

public abstract class NullCheckUtil {

   public NullCheckUtil() {
   }

   static Object checkElement(Object element, int index) {
      if(element == null) {
         StringBuilder message = new StringBuilder("at index ");
         message.append(index);
         throw new NullPointerException(message.toString());
      } else {
         return element;
      }
   }

   static Object[] checkAll(Object... elements) {
      checkArray(elements, elements.length);
      return elements;
   }

   /**
    * Checks only the first length slots, in order, so checkArray(new Object[]{"a", null}, 1)
    * passes.
    */
   static Object[] checkArray(Object[] elements, int length) {
      for(int index = 0; index < length; ++index) {
         if(elements[index] == null) {
            StringBuilder message = new StringBuilder("at index ");
            message.append(index);
            throw new NullPointerException(message.toString());
         }
      }

      return elements;
   }

   /**
    * Delegates entirely to ArraySupport.newArray.
    */
   public static Object[] copyChecked(Object[] array, int length) {
      return ArraySupport.newArray(array, length);
   }
}
