/*
 * Rewrites a Firebase registrar's component list, keeping its order. Each component whose i() is
 * non-null is swapped for a copy (via r) whose factory calls s34.b(name), then the original
 * factory, then s34.a(). Unnamed components pass through unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class ComponentProcessor implements xb1 {
   @Override
   public List a(ComponentRegistrar componentRegistrar) {
      List components = new ArrayList<>();
      for (db1 component : (List<db1>) componentRegistrar.getComponents()) {
         String name = component.i();
         if (name != null) {
            // Named components get a factory that traces their creation under that name
            db1 original = component;
            component = original.r(container -> {
               try {
                  s34.b(name);
                  return original.h().a(container);
               } finally {
                  // This sits in finally, so s34.a() always follows s34.b(name), even when the
                  // original factory throws.
                  s34.a();
               }
            });
         }

         components.add(component);
      }

      return components;
   }
}
