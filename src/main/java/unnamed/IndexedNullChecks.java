package unnamed;

/**
 * Null checks whose failure message names the index of the offending element.
 */
public abstract class IndexedNullChecks {
  /**
   * Ensures the reference is not null.
   *
   * @param obj the reference to test
   * @param position the index reported in the failure message
   * @return {@code obj}
   * @throws NullPointerException if {@code obj} is null, with the message "at index {position}".
   */
  static <T> T requireNonNullAt(T obj, int position) {
    if (obj == null) {
      throw new NullPointerException("at index " + position);
    }
    // Returning the argument lets a caller check and assign in a single expression.
    return obj;
  }
}
