/*
 * Exposes AppModule's alexa method as a stateless factory. Both get and the static alexa call the
 * module's single INSTANCE, and checkNotNullFromProvides throws if that method returns null.
 * create returns one shared factory from a lazily initialised holder.
 */
package com.britetix.moments.di;

import com.britetix.moments.alexalib.Alexa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_AlexaFactory implements Factory<Alexa> {
  @Override
  public Alexa get() {
    return alexa();
  }

  public static AppModule_AlexaFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Alexa alexa() {
    // The null check makes a null from the module fail here, rather than wherever Alexa is later
    // used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.alexa());
  }

  private static final class InstanceHolder {
    static final AppModule_AlexaFactory INSTANCE = new AppModule_AlexaFactory();
  }
}
