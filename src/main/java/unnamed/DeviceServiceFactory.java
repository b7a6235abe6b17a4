/*
 * Supplies a DeviceService by pulling a Context, ServiceSource, ServiceConfig and ServiceScope
 * from four ValueProviders and passing them to DeviceServiceModule.create. Construction only
 * stores the providers, and every get call reads all four.
 */
package unnamed;

import android.content.Context;

public final class DeviceServiceFactory implements ProvidingFactory {

   private final ValueProvider contextProvider;
   private final ValueProvider configProvider;
   private final ValueProvider sourceProvider;
   private final ValueProvider scopeProvider;


   /**
    * Parameters come in context, source, config, scope order to match provideService, although the
    * fields are declared with config before source.
    */
   public DeviceServiceFactory(ValueProvider contextProvider, ValueProvider sourceProvider, ValueProvider configProvider, ValueProvider scopeProvider) {
      this.contextProvider = contextProvider;
      this.sourceProvider = sourceProvider;
      this.configProvider = configProvider;
      this.scopeProvider = scopeProvider;
   }

   public static DeviceServiceFactory create(ValueProvider contextProvider, ValueProvider sourceProvider, ValueProvider configProvider, ValueProvider scopeProvider) {
      return new DeviceServiceFactory(contextProvider, sourceProvider, configProvider, scopeProvider);
   }

   /**
    * Can be called without providers; the module's result goes through
    * ProvisionChecks.requireProvided and is cast to DeviceService.
    */
   public static DeviceService provideService(Context context, ServiceSource source, ServiceConfig config, ServiceScope scope) {
      return (DeviceService)ProvisionChecks.requireProvided(DeviceServiceModule.create(context, source, config, scope));
   }

   /**
    * Nothing is cached here, so each call reads all four providers afresh.
    */
   @Override
   public DeviceService get() {
      Context context = (Context)this.contextProvider.get();
      ServiceSource source = (ServiceSource)this.sourceProvider.get();
      ServiceConfig config = (ServiceConfig)this.configProvider.get();
      return provideService(context, source, config, (ServiceScope)this.scopeProvider.get());
   }
}
