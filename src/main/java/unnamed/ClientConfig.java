/*
 * Holds client settings (transport, interceptor list, retry policy and name) in final fields.
 * Callers fill a Builder through chained setters and then call build. toBytes hands the whole
 * object to ConfigCodec.encode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientConfig {
  private final Transport transport;
  private final List interceptors;
  private final RetryPolicy policy;
  private final String name;

  ClientConfig(Transport transport, List interceptors, RetryPolicy policy, String name) {
    this.transport = transport;
    this.interceptors = interceptors;
    this.policy = policy;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public RetryPolicy getPolicy() {
    return policy;
  }

  /**
   * Returns the read-only view made in build, so calling add on it throws
   * UnsupportedOperationException.
   */
  public List getInterceptors() {
    return interceptors;
  }

  public Transport getTransport() {
    return transport;
  }

  public static Builder builder() {
    return new Builder();
  }

  public byte[] toBytes() {
    return ConfigCodec.encode(this);
  }

  private static final ClientConfig DEFAULT = new Builder().build();

  public static final class Builder {
    /**
     * Transport and policy stay null unless they are set, and build does not check them.
     */
    private Transport transport = null;
    private List interceptors = new ArrayList<>();
    private RetryPolicy policy = null;
    private String name = "";

    Builder() {}

    public Builder setTransport(Transport value) {
      this.transport = value;
      return this;
    }

    public Builder addInterceptor(Interceptor interceptor) {
      this.interceptors.add(interceptor);
      return this;
    }

    public Builder setPolicy(RetryPolicy value) {
      this.policy = value;
      return this;
    }

    public Builder setName(String value) {
      this.name = value;
      return this;
    }

    public ClientConfig build() {
      // The interceptor list is wrapped in a read-only view rather than copied, so interceptors
      // added later through the same Builder also appear in configs it has already built.
      return new ClientConfig(
          transport,
          Collections.unmodifiableList(interceptors),
          policy,
          name);
    }
  }
}
