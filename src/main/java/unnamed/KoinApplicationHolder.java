/*
 * A process-wide singleton that holds the one started Koin application and its container. start
 * runs under the instance lock: it creates the setup, records it (throwing if a container is
 * already recorded), applies the caller's declaration and then completes the setup. getKoin
 * returns the recorded container and calls Failures.fail when none is recorded.
 */
package unnamed;

import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinApplicationHolder implements KoinStarter {
   public static final KoinApplicationHolder INSTANCE = new KoinApplicationHolder();
   private static KoinAppSetup koinApplication;
   
   private static KoinContainer koin;

   
   private KoinApplicationHolder() {
   }
   
   private final void startKoin(KoinAppSetup koinApplication) {
      // Because the container is recorded before the declaration runs, any later start call fails,
      // even if the declaration threw.
      if(this.koin != null) {
         throw sneakyThrow(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
      } else {
         this.koinApplication = koinApplication;
         this.koin = koinApplication.getContainer();
      }
   }
   
   @Override
   public KoinAppSetup start(UnaryFunction koinDeclaration) {
      KoinAppSetup application;
      synchronized(this) {
         application = KoinAppSetup.Companion.init();
         this.startKoin(application);
         koinDeclaration.invoke(application);
         application.complete();
      }
      
      return application;
   }
   
   public KoinContainer getKoin() {
      KoinContainer koinValue = this.koin;
      if(koinValue == null) {
         // If Failures.fail returns normally, the method then returns null.
         Failures.fail("KoinApplication has not been started");
         koinValue = null;
      }
      
      return koinValue;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to a type variable is erased at runtime, so the original throwable is
      // rethrown as is.
      throw (T) thrown;
   }
}
