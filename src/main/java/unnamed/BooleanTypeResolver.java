/*
 * A singleton one-argument function that maps a ClassifierRef to its Boolean type; invoke casts
 * the argument and delegates to resolve.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class BooleanTypeResolver extends Lambda implements Function1 {
  public static final BooleanTypeResolver INSTANCE = new BooleanTypeResolver();

  BooleanTypeResolver() {
    super(1);
  }

  public final KotlinType resolve(ClassifierRef $this$v) {
    // getClass throws NullPointerException on null, so this line and the check on the result
    // reject null values.
    $this$v.getClass();
    KotlinBuiltIns kotlinBuiltIns = $this$v.getBooleanType();
    kotlinBuiltIns.getClass();
    return kotlinBuiltIns;
  }

  @Override
  public Object invoke(Object o) {
    return resolve((ClassifierRef) o);
  }
}
