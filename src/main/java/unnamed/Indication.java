/*
 * Supplies a default rememberUpdatedInstance that opens a replaceable composer group with a fixed
 * key and emits trace events only while tracing is on. It returns Unit2.INSTANCE whatever the
 * scope. The start and end group calls must stay paired.
 */
package unnamed;

public interface Indication {
    default IndicationInstance rememberUpdatedInstance(IndicationScope scope, Composer $composer, int $changed1) {
        $composer.startReplaceableGroup(1257603829);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1257603829, $changed1, -1, "androidx.compose.foundation.Indication.rememberUpdatedInstance (Indication.kt:74)");
        }

        IndicationInstance instance = Unit2.INSTANCE;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();
        return instance;
    }
}
