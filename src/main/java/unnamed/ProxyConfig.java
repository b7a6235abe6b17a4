package unnamed;

import java.net.Proxy;

/**
 * Holds a z42 delegate and a Proxy; maxRetries starts at 4.
 */
public abstract class ProxyConfig {
    private z42 delegate;
    private int maxRetries = 4;
    private Proxy proxy;

    public final z42 getDelegate() {
        return this.delegate;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }
}
