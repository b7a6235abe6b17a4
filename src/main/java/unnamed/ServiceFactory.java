/*
 * Provider-style factory that builds a new ContextService on each get() from the Context and
 * Scheduler its two sg9 providers return. The static create and newInstance build the factory or
 * the service directly.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements st3 {
   private final sg9 contextProvider;
   private final sg9 dependencyProvider;

   public ServiceFactory(sg9 contextProvider, sg9 dependencyProvider) {
      this.contextProvider = contextProvider;
      this.dependencyProvider = dependencyProvider;
   }

   @Override
   public ContextService get() {
      // The casts assume the providers yield a Context and a Scheduler; any other type throws
      // ClassCastException here.
      return newInstance((Context)this.contextProvider.get(), (Scheduler)this.dependencyProvider.get());
   }

   public static ServiceFactory create(sg9 contextProvider, sg9 dependencyProvider) {
      return new ServiceFactory(contextProvider, dependencyProvider);
   }

   public static ContextService newInstance(Context context, Scheduler scheduler) {
      return new ContextService(context, scheduler);
   }
}
