/*
 * Singleton declaration container for local scopes that refuses introspection: member, function,
 * property and Java-class lookups all throw ReflectionError, while getConstructor returns null.
 */
package unnamed;

import java.util.Collection;

public final class LocalScopeContainer extends DeclarationContainer {
   public static final LocalScopeContainer INSTANCE = new LocalScopeContainer();

   private LocalScopeContainer() {
   }

   private final Void unsupported() {
      throw new ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
   }

   @Override
   public Collection getMembers() {
      this.unsupported();
      // Never reached, since unsupported always throws; this throw only satisfies the compiler's
      // need for a return.
      throw null;
   }

   @Override
   public Collection getFunctions(Name name) {
      this.unsupported();
      throw null;
   }

   @Override
   public ConstructorHandle getConstructor(int index) {
      return null;
   }

   @Override
   public Collection getProperties(Name name) {
      this.unsupported();
      throw null;
   }

   @Override
   public Class getJavaClass() {
      this.unsupported();
      throw null;
   }
}
