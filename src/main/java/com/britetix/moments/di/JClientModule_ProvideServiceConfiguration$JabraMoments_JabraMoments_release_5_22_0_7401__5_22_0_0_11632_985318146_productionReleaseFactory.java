/*
 * Supplies a ServiceConfig that needs no inputs. It hands out one shared factory instance from a
 * nested holder class, as the preferences factory does. get() delegates to the static method,
 * which null-checks the module's result before returning it.
 */
package com.britetix.moments.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.ServiceConfig;

public final class JClientModule_ProvideServiceConfiguration$JabraMoments_JabraMoments_release_5_22_0_7401__5_22_0_0_11632_985318146_productionReleaseFactory implements Factory {
    public static JClientModule_ProvideServiceConfiguration$JabraMoments_JabraMoments_release_5_22_0_7401__5_22_0_0_11632_985318146_productionReleaseFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ServiceConfig provideServiceConfiguration$JabraMoments_JabraMoments_release_5_22_0_7401__5_22_0_0_11632_985318146_productionRelease() {
        // The null check runs first, then the cast; a null result throws NullPointerException, and
        // a value that is not a ServiceConfig throws ClassCastException.
        return (ServiceConfig) Preconditions.checkNotNullFromProvides(JClientModule.INSTANCE.provideServiceConfiguration$JabraMoments_JabraMoments_release_5_22_0_7401__5_22_0_0_11632_985318146_productionRelease());
    }

    @Override
    public ServiceConfig get() {
        return provideServiceConfiguration$JabraMoments_JabraMoments_release_5_22_0_7401__5_22_0_0_11632_985318146_productionRelease();
    }

    private static final class InstanceHolder {
        /**
         * Created once, when the holder class is first touched by create().
         */
        static final JClientModule_ProvideServiceConfiguration$JabraMoments_JabraMoments_release_5_22_0_7401__5_22_0_0_11632_985318146_productionReleaseFactory INSTANCE = new JClientModule_ProvideServiceConfiguration$JabraMoments_JabraMoments_release_5_22_0_7401__5_22_0_0_11632_985318146_productionReleaseFactory();
    }
}
