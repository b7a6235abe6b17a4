/*
 * Turns a text annotation into an Android TtsSpan; only VerbatimText is supported.
 */
package unnamed;

import android.text.style.TtsSpan;

public abstract class TtsSpanKt {

    public static final TtsSpan createTtsSpan(AbstractCallbacks annotation) {
        // A VerbatimText becomes a verbatim span built from its text. Any other type falls to
        // noWhenBranchMatched(), and null is returned if that call returns.
        if (annotation instanceof VerbatimText verbatim) {
            TtsSpan createVerbatimTtsSpan = createVerbatimTtsSpan(verbatim);
            return createVerbatimTtsSpan;
        }
        ErrorThrower3.noWhenBranchMatched();
        return null;
    }

    public static final TtsSpan createVerbatimTtsSpan(VerbatimText semanticsElement) {
        TtsSpan build = new TtsSpan.VerbatimBuilder(semanticsElement.getText()).build();
        return build;
    }
}
