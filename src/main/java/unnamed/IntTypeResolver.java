/*
 * A singleton one-argument function that maps a ClassifierRef to its Int type; invoke casts the
 * argument and delegates to resolve.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class IntTypeResolver extends Lambda implements Function1 {
  public static final IntTypeResolver INSTANCE = new IntTypeResolver();

  IntTypeResolver() {
    super(1);
  }

  public final KotlinType resolve(ClassifierRef $this$v) {
    // getClass throws NullPointerException on null, so this rejects a null receiver and a null
    // result.
    $this$v.getClass();
    KotlinBuiltIns kotlinBuiltIns = $this$v.getIntType();
    kotlinBuiltIns.getClass();
    return kotlinBuiltIns;
  }

  @Override
  public Object invoke(Object o) {
    return resolve((ClassifierRef) o);
  }
}
