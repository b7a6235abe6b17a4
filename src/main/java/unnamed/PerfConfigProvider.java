/*
 * A factory whose get, like the static provideConfig, reads the config from the given PerfModule,
 * passes it through Checks.requireNonNull and casts it to the performance config type.
 */
package unnamed;

public final class PerfConfigProvider implements Factory {
  private final PerfModule module;

  public PerfConfigProvider(PerfModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.perf.config.a get() {
    return provideConfig(module);
  }

  public static PerfConfigProvider create(PerfModule module) {
    return new PerfConfigProvider(module);
  }

  public static com.google.firebase.perf.config.a provideConfig(PerfModule module) {
    return (com.google.firebase.perf.config.a) Checks.requireNonNull(module.getConfig());
  }
}
