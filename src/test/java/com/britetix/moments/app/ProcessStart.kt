package com.britetix.moments.app

import android.content.Context
import android.content.pm.PackageManager

// Android creates every ContentProvider of the manifest when the process starts; Robolectric 4.18 creates
// one only when something first acquires it (its AndroidTestEnvironment leaves installContentProviders
// off), so androidx.startup's InitializationProvider, and with it DependencyInjectionInit's startKoin,
// never ran ("KoinApplication has not been started"). This starts them as the process start does.
internal fun startManifestProviders(context: Context) {
    val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
    providers.orEmpty().forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
}
