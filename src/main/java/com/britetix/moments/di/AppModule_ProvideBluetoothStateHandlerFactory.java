/*
 * Supplies a BluetoothStateHandler built by AppModule from a Context. get requests a Context from
 * the provider and passes it to the static provideBluetoothStateHandler. That method calls the
 * module INSTANCE and throws if the handler comes back null.
 * AppModule_ProvideAdvancedConnectionStateLiveDataFactory above consumes this type through its own
 * provider.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideBluetoothStateHandlerFactory implements Factory<BluetoothStateHandler> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideBluetoothStateHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothStateHandler get() {
    // A new Context lookup happens on every call. Any sharing of handlers is decided by the module
    // or the binding's scope.
    return provideBluetoothStateHandler(contextProvider.get());
  }

  public static AppModule_ProvideBluetoothStateHandlerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBluetoothStateHandlerFactory(contextProvider);
  }

  // checkNotNullFromProvides turns a null from the module into an immediate exception.
  public static BluetoothStateHandler provideBluetoothStateHandler(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBluetoothStateHandler(context));
  }
}
