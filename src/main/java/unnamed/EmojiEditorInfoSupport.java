package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.emoji2.text.EmojiCompat;
import kotlin.jvm.functions.Function1;

/**
 * Helpers for emoji-enabled input fields.
 */
public abstract class EmojiEditorInfoSupport {
    /**
     * Not final. By default it builds an EmojiViewHolder from a View.
     */
    private static Function1 viewFactory = ViewHolderFactory.INSTANCE;

    /**
     * Prepares the given editor info for emoji support if available.
     * @param outAttrs The EditorInfo object to update
     */
    public static final void prepareEditorInfo(EditorInfo outAttrs) {
        updateEditorInfoIfReady(outAttrs);
    }

    /**
     * @return A new EmojiHandler instance
     */
    public static final EmojiHandler createHandler() {
        return new EmojiHandlerImpl();
    }

    /**
     * @return The factory that creates an EmojiViewHolder from a View
     */
    public static final Function1 getViewFactory() {
        return viewFactory;
    }

    /**
     * Updates the editor info through EmojiCompat if it is configured.
     * @param outAttrs The EditorInfo object to configure
     */
    private static final void updateEditorInfoIfReady(EditorInfo outAttrs) {
        // Returns early because EmojiCompat.get() throws before configuration. In that case
        // outAttrs is left unchanged.
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        EmojiCompat.get().updateEditorInfo(outAttrs);
    }
}
