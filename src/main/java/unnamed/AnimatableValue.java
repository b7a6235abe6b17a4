/*
 * Extends a Lottie animation state with suspending animate and snapTo calls that take a
 * Continuation. The static helpers in Defaults fill in omitted arguments: each set bit in mask
 * replaces one argument, mostly with the receiver's current state, and then the receiver's own
 * method is called with the full argument list. Supplying superCall is rejected.
 */
package unnamed;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCancellationBehavior;
import com.airbnb.lottie.compose.LottieClipSpec;
import kotlin.coroutines.Continuation;

public interface AnimatableValue extends LottieAnimationState {
    Object animate(LottieComposition composition, int iterations, int startFrame, boolean reverse, float speed, LottieClipSpec clipSpec, float progress, boolean restartOnNewSpec, LottieCancellationBehavior priority, boolean immediateFinishOnNewSpec, boolean immediateUpdateOnNewSpec, Continuation completion);

    Object snapTo(LottieComposition composition, float progress, int iterations, boolean resetLastFrame, Continuation completion);

    public abstract class Defaults {
        /**
         * Example: mask 18 (2 | 16) takes iterations and speed from the receiver and keeps all
         * other passed values. Bit 1 is never tested, so composition is always the passed value.
         */
        public static Object animate(AnimatableValue receiver, LottieComposition composition, int iterations, int startFrame, boolean reverse, float speed, LottieClipSpec clipSpec, float progress, boolean restartOnNewSpec, LottieCancellationBehavior priority, boolean immediateFinishOnNewSpec, boolean immediateUpdateOnNewSpec, Continuation completion, int mask, Object superCall) {
            // A non-null superCall is reported through UnsupportedOperations.fail, and null is
            // returned without animating.
            if (superCall != null) {
                UnsupportedOperations.fail("Super calls with default arguments not supported in this target, function: animate");
                return null;
            }

            if ((mask & 2) != 0) {
                iterations = receiver.getIteration();
            }

            if ((mask & 4) != 0) {
                // Bit 4 fills startFrame from the receiver's getIterations(), not from
                // getIteration() as bit 2 does.
                startFrame = receiver.getIterations();
            }

            if ((mask & 8) != 0) {
                reverse = receiver.getReverseOnRepeat();
            }

            if ((mask & 16) != 0) {
                speed = receiver.getSpeed();
            }

            LottieClipSpec spec;
            // When defaulted, the clip spec becomes the receiver's current spec.
            if ((mask & 32) != 0) {
                spec = receiver.getClipSpec();
            } else {
                spec = clipSpec;
            }

            // Runs after speed and spec are settled, so a defaulted speed or clip spec feeds the
            // computed starting progress; moving this block earlier would use the raw arguments.
            if ((mask & 64) != 0) {
                progress = ProgressDefaults.initialProgress(composition, spec, speed);
            }

            // Bits 128 to 1024 fall back to fixed values rather than receiver state: false for
            // each flag and Immediately for the cancellation behavior.
            if ((mask & 128) != 0) {
                restartOnNewSpec = false;
            }

            if ((mask & 256) != 0) {
                priority = LottieCancellationBehavior.Immediately;
            }

            if ((mask & 512) != 0) {
                immediateFinishOnNewSpec = false;
            }

            if ((mask & 1024) != 0) {
                immediateUpdateOnNewSpec = false;
            }

            return receiver.animate(composition, iterations, startFrame, reverse, speed, spec, progress, restartOnNewSpec, priority, immediateFinishOnNewSpec, immediateUpdateOnNewSpec, completion);
        }

        /**
         * Same scheme for snapTo, where bits 1, 2, 4 and 8 cover composition, progress, iterations
         * and resetLastFrame in that order.
         */
        public static Object snapTo(AnimatableValue receiver, LottieComposition composition, float progress, int iterations, boolean resetLastFrame, Continuation completion, int mask, Object superCall) {
            if (superCall != null) {
                UnsupportedOperations.fail("Super calls with default arguments not supported in this target, function: snapTo");
                return null;
            }

            if ((mask & 1) != 0) {
                composition = receiver.getComposition();
            }

            if ((mask & 2) != 0) {
                progress = receiver.getProgress();
            }

            if ((mask & 4) != 0) {
                iterations = receiver.getIteration();
            }

            if ((mask & 8) != 0) {
                // Runs after progress is settled: with mask 10 (2 | 8) progress becomes the
                // current progress, so resetLastFrame is false; a passed progress that differs
                // from the current one makes it true.
                resetLastFrame = !(progress == receiver.getProgress());
            }

            return receiver.snapTo(composition, progress, iterations, resetLastFrame, completion);
        }
    }
}
