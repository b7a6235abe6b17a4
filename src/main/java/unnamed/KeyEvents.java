package unnamed;

import android.view.KeyEvent;

public abstract class KeyEvents {

    public static final boolean isPrintableKeyDown(KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN. Keys with no character give 0, which is a control character, so
        // they are excluded.
        return keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar());
    }
}
