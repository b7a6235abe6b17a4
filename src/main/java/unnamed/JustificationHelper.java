/*
 * Stateless singleton that passes the justification mode unchanged to
 * StaticLayout.Builder.setJustificationMode.
 */
package unnamed;

import android.text.StaticLayout;

final class JustificationHelper {
    public static final JustificationHelper INSTANCE = new JustificationHelper();

    private JustificationHelper() {
    }

    public static final void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
