/*
 * Compose helpers for scrollables. One remembers a fling behavior built from the current qmb.b
 * value. The other decides from layout direction and orientation whether scrolling runs reversed.
 */
package unnamed;

public final class ScrollDirectionUtils {

    public static final ScrollDirectionUtils INSTANCE = new ScrollDirectionUtils();

    private ScrollDirectionUtils() {
    }

    public final m54 rememberFlingBehavior(ao1 composer, int $changed) {
        // The to1 calls bracket the body and run only when to1.L() is true. The S call at the end
        // pairs with the T call here.
        if (to1.L()) {
            to1.T(
                    1107739818,
                    $changed,
                    -1,
                    "androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior (Scrollable.kt:546)");
        }

        tf2 viewConfiguration = qmb.b(composer, 0);

        boolean invalid = composer.W(viewConfiguration);

        Object rememberedValue = composer.D();

        Object newRememberedValue;

        // A new sk2 is created and stored with composer.t when W flags the configuration or the
        // slot holds ao1.a_4.a(). Otherwise the remembered instance is reused across
        // recompositions.
        if (invalid || (rememberedValue == ao1.a_4.a())) {
            sk2 sk2Var = new sk2(viewConfiguration, null, 2, null);

            newRememberedValue = sk2Var;
            composer.t(newRememberedValue);
        } else {
            newRememberedValue = rememberedValue;
        }

        sk2 result = (sk2) newRememberedValue;

        if (to1.L()) {
            to1.S();
        }
        return result;
    }

    public final boolean isReverseDirection(dl6 layoutDirection, yn8 orientation, boolean reverseScrolling) {
        boolean result;
        // Example: Rtl with Horizontal orientation returns reverseScrolling as given. Ltr, or any
        // Vertical case, returns its negation, so reverseScrolling false yields true.
        if (layoutDirection == dl6.Rtl && orientation != yn8.Vertical) {
            result = reverseScrolling;
        } else {
            result = !reverseScrolling;
        }
        return result;
    }
}
