/*
 * Starts Koin dependency injection when androidx Startup calls create, handing the Android context
 * and four module sets (view models, repositories, async, data sources) to a new Koin application.
 * The module setup sits in the companion so any other KoinApplication can be configured the same
 * way.
 */
package com.britetix.moments.app.init

import android.content.Context
import androidx.startup.Initializer
import com.britetix.moments.di.vmModule
import com.britetix.moments.jabralib.di.asyncModule
import com.britetix.moments.jabralib.di.dataSourceModule
import com.britetix.moments.jabralib.di.repoModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class DependencyInjectionInit : Initializer<Unit> {

    override fun create(context: Context) {
        startDependencies(context)
    }

    /**
     * An empty list means Startup has no other initializer to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun startDependencies(context: Context) {
        // startKoin sets up the global Koin context, so a second start in the same process fails.
        startKoin {
            loadAppModules(context, this)
        }
    }

    companion object {
        fun loadAppModules(context: Context, di: KoinApplication) {
            with(di) {
                androidContext(context)
                modules(
                    vmModule,
                    repoModule,
                    asyncModule,
                    dataSourceModule,
                )
            }
        }

    }
}
