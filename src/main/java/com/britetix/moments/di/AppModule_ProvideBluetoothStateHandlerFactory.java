package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler;

import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideBluetoothStateHandlerFactory implements Factory<BluetoothStateHandler> {
  private final Provider2<Context> contextProvider;

  private AppModule_ProvideBluetoothStateHandlerFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothStateHandler get() {
    // The context is fetched per call and passed straight to AppModule.
    return provideBluetoothStateHandler(contextProvider.get());
  }

  public static AppModule_ProvideBluetoothStateHandlerFactory create(
      Provider2<Context> contextProvider) {
    return new AppModule_ProvideBluetoothStateHandlerFactory(contextProvider);
  }

  // A null handler from AppModule fails here; the connection state factory depends on this
  // binding.
  public static BluetoothStateHandler provideBluetoothStateHandler(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBluetoothStateHandler(context));
  }
}
