/*
 * Checks that a function's return type equals an expected type. Each singleton subclass supplies
 * that type as a resolver function applied to the function's classifier. BooleanCheck, IntCheck
 * and UnitCheck cover Boolean, Int and Unit, and the description reports the expectation, for
 * example "must return Int".
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public abstract class ReturnTypeCheck implements TypeCheck {
  private final String expectedName;
  private final Function1 expectedType;
  private final String description;

  private ReturnTypeCheck(String expectedName, Function1 expectedType) {
    this.expectedName = expectedName;
    this.expectedType = expectedType;
    this.description = "must return " + expectedName;
  }

  @Override
  public String describeViolation(FunctionDescriptor jf) {
    // Building the message is left to the shared default in TypeCheck.Defaults, which receives
    // this check.
    return TypeCheck.Defaults.describeViolation(this, jf);
  }

  @Override
  public boolean matches(FunctionDescriptor jf) {
    Objects.requireNonNull(jf);
    // The resolver runs on TypeUtils.toClassifier(jf) on each call, and Objects.equals counts two
    // nulls as a match.
    return Objects.equals(jf.getReturnType(), expectedType.invoke(TypeUtils.toClassifier(jf)));
  }

  @Override
  public String getDescription() {
    return description;
  }

  /**
   * The marker is ignored; subclasses pass null and reach the private constructor.
   */
  public ReturnTypeCheck(String expectedName, Function1 expectedType, ConstructorMarker marker) {
    this(expectedName, expectedType);
  }

  public static final class BooleanCheck extends ReturnTypeCheck {
    public static final BooleanCheck INSTANCE = new BooleanCheck();

    private BooleanCheck() {
      super("Boolean", BooleanTypeResolver.INSTANCE, null);

    }
  }

  public static final class IntCheck extends ReturnTypeCheck {
    public static final IntCheck INSTANCE = new IntCheck();

    private IntCheck() {
      super("Int", IntTypeResolver.INSTANCE, null);
    }
  }

  public static final class UnitCheck extends ReturnTypeCheck {
    public static final UnitCheck INSTANCE = new UnitCheck();

    private UnitCheck() {
      super("Unit", UnitTypeResolver.INSTANCE, null);

    }
  }
}
