/*
 * Holds three optional millisecond timeouts (request, socket and connect), where null means unset.
 * Every setter passes through validateTimeout, and the constructor uses those setters, so a stored
 * value is always null or positive. A static AttributeKey named TimeoutConfiguration, typed by
 * this class, is built once at class load. Equality and hashing compare all three fields.
 */
package unnamed;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpTimeoutConfig {
   public static final Companion Companion;
   private static final AttributeKey TimeoutAttributeKey;
   private Long requestTimeoutMillis;
   private Long socketTimeoutMillis;
   private Long connectTimeoutMillis;

   static {
      KType type = null;
      Companion = new Companion(null);
      KClass kClass = Reflection.getOrCreateKotlinClass(HttpTimeoutConfig.class);
      // typeOf may fail; any Throwable is swallowed and TypeInfo is built with a null type
      // instead.
      try {
         type = Reflection.typeOf(HttpTimeoutConfig.class);
      } catch (Throwable ignored) {
      }
      TypeInfo typeInfo = new TypeInfo(kClass, type);
      TimeoutAttributeKey = new AttributeKey("TimeoutConfiguration", typeInfo);
   }

   public HttpTimeoutConfig(Long requestTimeoutMillis, Long socketTimeoutMillis, Long connectTimeoutMillis) {
      // The zero placeholders last only until the setters below run. Each argument is then
      // validated, so a zero or negative argument makes the constructor throw
      // IllegalArgumentException.
      Long zero = 0L;
      this.requestTimeoutMillis = zero;
      this.socketTimeoutMillis = zero;
      this.connectTimeoutMillis = zero;
      this.setRequestTimeoutMillis(requestTimeoutMillis);
      this.setSocketTimeoutMillis(socketTimeoutMillis);
      this.setConnectTimeoutMillis(connectTimeoutMillis);
   }

   public final Long getSocketTimeoutMillis() {
      return this.socketTimeoutMillis;
   }

   public final void setSocketTimeoutMillis(Long value) {
      this.socketTimeoutMillis = this.validateTimeout(value);
   }

   public final Long getRequestTimeoutMillis() {
      return this.requestTimeoutMillis;
   }

   public final void setRequestTimeoutMillis(Long value) {
      this.requestTimeoutMillis = this.validateTimeout(value);
   }

   public final Long getConnectTimeoutMillis() {
      return this.connectTimeoutMillis;
   }

   public final void setConnectTimeoutMillis(Long value) {
      this.connectTimeoutMillis = this.validateTimeout(value);
   }

   private final Long validateTimeout(Long timeoutMillis) {
      String message;
      // Null passes through as unset. A value of 0 or below, e.g. -1, throws; 1 and above is
      // returned unchanged.
      if (timeoutMillis != null && timeoutMillis <= 0L) {
         message = "Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS";
         throw new IllegalArgumentException(message.toString());
      } else {
         return timeoutMillis;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Intrinsics.areEqual(HttpTimeoutConfig.class, other.getClass())) {
         HttpTimeoutConfig that = (HttpTimeoutConfig) other;
         if (!Intrinsics.areEqual(this.requestTimeoutMillis, that.requestTimeoutMillis)) {
            return false;
         } else if (!Intrinsics.areEqual(this.socketTimeoutMillis, that.socketTimeoutMillis)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.connectTimeoutMillis, that.connectTimeoutMillis);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      Long timeout = this.requestTimeoutMillis;
      int connectHash = 0;
      int requestHash;
      if (timeout != null) {
         requestHash = timeout.hashCode();
      } else {
         requestHash = 0;
      }

      timeout = this.socketTimeoutMillis;
      int socketHash;
      if (timeout != null) {
         socketHash = timeout.hashCode();
      } else {
         socketHash = 0;
      }

      timeout = this.connectTimeoutMillis;
      if (timeout != null) {
         connectHash = timeout.hashCode();
      }

      // Null fields hash as 0. For example, request 1 with socket and connect null gives
      // (1*31+0)*31+0 = 961.
      return ((requestHash * 31 + socketHash) * 31 + connectHash);
   }

   /**
    * Default-argument bridge: mask bits 1, 2 and 4 replace request, socket and connect with null.
    * For example, mask 6 keeps only the request timeout.
    */
   public HttpTimeoutConfig(Long requestTimeoutMillis, Long socketTimeoutMillis, Long connectTimeoutMillis, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : requestTimeoutMillis, (mask & 2) != 0 ? null : socketTimeoutMillis, (mask & 4) != 0 ? null : connectTimeoutMillis);
   }

   /**
    * Empty companion; the marker constructor only delegates to the private one.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
