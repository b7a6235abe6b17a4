/*
 * Declares the Koin modules that wire repositories, coroutine and main-thread helpers, and data
 * sources. Constructor arguments resolve from the modules that are loaded together, and
 * androidContext() needs a context registered at startup.
 */
@file:JvmName("ModulesKt")

package com.britetix.moments.jabralib.di

import android.os.Handler
import android.os.Looper
import com.britetix.moments.jabralib.datasource.GaiaConnectionDataSource
import com.britetix.moments.jabralib.datasource.SdkConnectionDataSource
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.repo.SdkConnectionRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val repoModule = module {
    single { SdkConnectionRepo(get(), get()) }
    single { DeviceDefinitionProvider(androidContext()) }
}

val asyncModule = module {
    factory {
        // As a factory, each consumer gets its own scope, and SupervisorJob keeps one failed child
        // from cancelling its siblings.
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    factory(named("uiHandler")) {
        Handler(Looper.getMainLooper())
    }
}

val dataSourceModule = module {
    // The Handler is bound only under the "uiHandler" qualifier, so it must be requested by that
    // name.
    single { SdkConnectionDataSource(androidContext(), get(named("uiHandler"))) }
    single { GaiaConnectionDataSource(androidContext()) }
}
