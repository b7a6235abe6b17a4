/*
 * Fills the coordinator and dispatcher fields of an FWUForegroundService. create stores the two
 * providers, and injectMembers takes one value from each and assigns it through the static inject
 * methods, coordinator first. The static setters write the fields directly, so they can also be
 * called with ready-made values.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

import com.britetix.moments.di.AppModule;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class FWUForegroundService_MembersInjector implements MembersInjector {
  private final Provider coordinatorProvider;

  private final Provider dispatcherProvider;

  private FWUForegroundService_MembersInjector(Provider coordinatorProvider,
      Provider dispatcherProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public void injectMembers(FWUForegroundService instance) {
    injectCoordinator(instance, (FWUCoordinator) coordinatorProvider.get());
    injectDispatcher(instance, (CoroutineDispatcher) dispatcherProvider.get());
  }

  /**
   * Untyped entry point required by MembersInjector; an argument of any other type fails with
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FWUForegroundService) instance);
  }

  public static MembersInjector create(
      Provider coordinatorProvider, Provider dispatcherProvider) {
    return new FWUForegroundService_MembersInjector(coordinatorProvider, dispatcherProvider);
  }

  @InjectedFieldSignature("com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundService.coordinator")
  public static void injectCoordinator(FWUForegroundService instance, FWUCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * The qualifier means the dispatcher must come from the binding marked AppModule.IoDispatcher,
   * not from an unqualified CoroutineDispatcher.
   */
  @AppModule.IoDispatcher
  @InjectedFieldSignature("com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundService.dispatcher")
  public static void injectDispatcher(FWUForegroundService instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
