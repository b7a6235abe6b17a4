/*
 * Singleton function object that builds an EmojiViewHolder from a View; the untyped invoke casts
 * its argument and throws ClassCastException for non-View input.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

final class ViewHolderFactory extends FunctionReferenceBase implements Function1 {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    ViewHolderFactory() {
        super(1, EmojiViewHolder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((View) obj);
    }

    public final EmojiViewHolder invoke(View view) {
        return new EmojiViewHolder(view);
    }
}
