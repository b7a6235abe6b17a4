package unnamed;

import android.view.KeyEvent;

public abstract class KeyEvents {

    public static final boolean isPrintableKeyDown(KeyEvent keyEvent) {
        // Keys with no character give 0, which is a control character, so they are excluded.
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar());
    }
}
