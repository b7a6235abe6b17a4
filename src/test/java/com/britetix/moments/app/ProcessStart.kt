package com.britetix.moments.app

import android.content.Context
import android.content.pm.PackageManager
import com.britetix.moments.jabralib.util.Logger
import com.britetix.moments.util.log.FileLogger
import com.britetix.moments.util.log.Logg

// Android creates every ContentProvider of the manifest when the process starts; Robolectric 4.18 creates
// one only when something first acquires it (its AndroidTestEnvironment leaves installContentProviders
// off), so androidx.startup's InitializationProvider, and with it DependencyInjectionInit's startKoin,
// never ran ("KoinApplication has not been started"). This starts them as the process start does.
internal fun startManifestProviders(context: Context) {
    val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
    providers.orEmpty().forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
}

// Each test's MomentsApp adds its file logger to the process-wide Logg, where Android starts each app in a new
// process: this keeps the current app's one only (the earlier apps' cache folders are gone).
internal fun keepTheCurrentAppsFileLoggerOnly() {
    val loggers = Logg.getLoggers() as MutableList<Logger>
    val current = loggers.last { it is FileLogger }
    loggers.removeAll { it is FileLogger && it !== current }
}
