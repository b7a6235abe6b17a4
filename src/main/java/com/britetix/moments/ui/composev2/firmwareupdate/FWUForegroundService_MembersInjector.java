package com.britetix.moments.ui.composev2.firmwareupdate;

import com.britetix.moments.di.AppModule;

import unnamed.CoroutineDispatcher;
import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Writes the service's coordinator and dispatcher fields directly, so those fields must stay
 * non-private.
 */
public final class FWUForegroundService_MembersInjector implements MembersInjector {
  private final Provider2 coordinatorProvider;

  private final Provider2 dispatcherProvider;

  private FWUForegroundService_MembersInjector(Provider2 coordinatorProvider,
      Provider2 dispatcherProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public void injectMembers(FWUForegroundService instance) {
    // Each provider is queried once per injection, coordinator first.
    injectCoordinator(instance, (FWUCoordinator) coordinatorProvider.get());
    injectDispatcher(instance, (CoroutineDispatcher) dispatcherProvider.get());
  }

  /**
   * Untyped overload for MembersInjector; anything but an FWUForegroundService throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FWUForegroundService) instance);
  }

  public static MembersInjector create(
      Provider2 coordinatorProvider, Provider2 dispatcherProvider) {
    return new FWUForegroundService_MembersInjector(coordinatorProvider, dispatcherProvider);
  }

  public static void injectCoordinator(FWUForegroundService instance, FWUCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * Takes the dispatcher qualified with AppModule.IoDispatcher, not just any CoroutineDispatcher
   * binding.
   */
  @AppModule.IoDispatcher
  public static void injectDispatcher(FWUForegroundService instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
