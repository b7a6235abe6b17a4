/*
 * Supplies ServiceClient objects: each get call fetches a ConfigSource from the wrapped provider
 * and constructs a new client from it.
 */
package unnamed;

public final class ProviderFactory implements st3 {
    private final Provider3 provider;

    public ProviderFactory(Provider3 provider2) {
        this.provider = provider2;
    }

    public static ProviderFactory create(Provider3 provider2) {
        return new ProviderFactory(provider2);
    }

    public static ServiceClient createClient(ConfigSource configSource) {
        return new ServiceClient(configSource);
    }

    @Override
    public ServiceClient get() {
        // No instance is cached, so every call yields a separate ServiceClient.
        return ProviderFactory.createClient((ConfigSource)this.provider.get());
    }
}
