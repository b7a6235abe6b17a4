/*
 * Stateless singleton that builds ui8 clients and, through n2a.b, typed ApiService, CacheService
 * and AuthService objects. Every client gets a j95 interceptor set to BASIC,
 * ConnectionPolicy.DEFAULT and three 60-second timeouts. Each method adds its own URL or auth
 * interceptor, and the cached variant also gets a disk cache. Each call builds a fresh client and
 * service, so nothing is shared between results.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {
   public static final NetworkModule INSTANCE = new NetworkModule();

   private NetworkModule() {
   }

   public final ApiService createMainService(Gson gson, boolean isPermissionsEnabled) {
      String url;
      // The flag picks between the primary and fallback URL. The same url feeds both
      // BaseUrlInterceptor and the builder's base address, so the two agree.
      if (isPermissionsEnabled) {
         url = ApiConfig.INSTANCE.getUrl();
      } else {
         url = ApiConfig.INSTANCE.getFallbackUrl();
      }

      j95 loggingInterceptor = new j95(null, 1, null);
      loggingInterceptor.c(j95.a.BASIC);
      ui8.a builder = new ui8.a().a(loggingInterceptor).a(ConnectionPolicy.DEFAULT).a(new BaseUrlInterceptor(url));
      // V, a0 and e each set a 60-second timeout before c() builds the client.
      ui8 client = builder.V(60L, TimeUnit.SECONDS).a0(60L, TimeUnit.SECONDS).e(60L, TimeUnit.SECONDS).c();
      n2a.b retrofitBuilder = new n2a.b();
      // Registers a converter built from the supplied Gson, so responses are mapped with that
      // instance's settings.
      retrofitBuilder.a(sr4.f(gson));
      retrofitBuilder.c(url);
      retrofitBuilder.f(client);
      // d() builds the configured object and b(...) produces the interface implementation; the
      // cast relies on b returning that interface type.
      Object service = retrofitBuilder.d().b(ApiService.class);
      return (ApiService)service;
   }

   public final CacheService createCachedService(Gson gson, String baseUrl, Context appContext) {
      j95 loggingInterceptor = new j95(null, 1, null);
      loggingInterceptor.c(j95.a.BASIC);
      // 10 MiB HTTP cache in the app's cache directory
      pq0 cache = new pq0(Objects.requireNonNull(appContext.getCacheDir()), 10485760L);
      // Unlike the other builders, NetworkCacheInterceptor is added through b(...) rather than
      // a(...), and d(cache) attaches the 10 MiB cache.
      ui8.a builder = new ui8.a().a(loggingInterceptor).a(ConnectionPolicy.DEFAULT).a(new CachedBaseUrlInterceptor(baseUrl)).b(new NetworkCacheInterceptor()).d(cache);
      ui8 client = builder.V(60L, TimeUnit.SECONDS).a0(60L, TimeUnit.SECONDS).e(60L, TimeUnit.SECONDS).c();
      n2a.b retrofitBuilder = new n2a.b();
      retrofitBuilder.a(sr4.f(gson));
      retrofitBuilder.c(baseUrl);
      retrofitBuilder.f(client);
      Object service = retrofitBuilder.d().b(CacheService.class);
      return (CacheService)service;
   }

   public final AuthService createAuthService(Gson gson) {
      j95 loggingInterceptor = new j95(null, 1, null);
      loggingInterceptor.c(j95.a.BASIC);
      ui8.a builder = new ui8.a().a(loggingInterceptor).a(ConnectionPolicy.DEFAULT).a(new AuthInterceptor());
      ui8 client = builder.V(60L, TimeUnit.SECONDS).a0(60L, TimeUnit.SECONDS).e(60L, TimeUnit.SECONDS).c();
      n2a.b retrofitBuilder = new n2a.b();
      retrofitBuilder.a(sr4.f(gson));
      // Here the base address comes from ApiConfig's auth URL rather than from a parameter.
      retrofitBuilder.c(ApiConfig.INSTANCE.getAuthUrl());
      retrofitBuilder.f(client);
      Object service = retrofitBuilder.d().b(AuthService.class);
      return (AuthService)service;
   }

   /**
    * Returns a bare client: logging, ConnectionPolicy.DEFAULT and the 60-second timeouts, but no
    * URL interceptor, cache or service binding.
    */
   public final ui8 createClient() {
      j95 loggingInterceptor = new j95(null, 1, null);
      loggingInterceptor.c(j95.a.BASIC);
      return new ui8.a().a(loggingInterceptor).a(ConnectionPolicy.DEFAULT).V(60L, TimeUnit.SECONDS).a0(60L, TimeUnit.SECONDS).e(60L, TimeUnit.SECONDS).c();
   }
}
