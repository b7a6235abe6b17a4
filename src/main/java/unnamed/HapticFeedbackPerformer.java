/*
 * Turns a HapticType code into haptic feedback on a View. It checks the code against each
 * HapticType.Companion code in turn and passes the matching integer constant to
 * View.performHapticFeedback.
 */
package unnamed;

import android.view.View;

public final class HapticFeedbackPerformer implements HapticFeedbackHandler {

   private final View view;

   public HapticFeedbackPerformer(View view) {
      this.view = view;
   }

   @Override
   public void performHaptic(int hapticCode) {
      // Companion supplies the reference codes that each branch compares against with isSame.
      HapticType.Companion code = HapticType.Companion;
      // The first matching branch wins; a code that matches none of the thirteen types produces no
      // feedback and no error.
      if (HapticType.isSame(hapticCode, code.getConfirm())) {
         // The boolean result of performHapticFeedback is ignored, so feedback that the view
         // declines goes unreported.
         view.performHapticFeedback(16);
      } else if (HapticType.isSame(hapticCode, code.getContextClick())) {
         view.performHapticFeedback(6);
      } else if (HapticType.isSame(hapticCode, code.getGestureEnd())) {
         view.performHapticFeedback(13);
      } else if (HapticType.isSame(hapticCode, code.getGestureThresholdActivate())) {
         view.performHapticFeedback(23);
      } else if (HapticType.isSame(hapticCode, code.getKeyboardTap())) {
         view.performHapticFeedback(3);
      } else if (HapticType.isSame(hapticCode, code.getLongPress())) {
         view.performHapticFeedback(0);
      } else if (HapticType.isSame(hapticCode, code.getReject())) {
         view.performHapticFeedback(17);
      } else if (HapticType.isSame(hapticCode, code.getSegmentFrequentTick())) {
         view.performHapticFeedback(27);
      } else if (HapticType.isSame(hapticCode, code.getSegmentTick())) {
         view.performHapticFeedback(26);
      } else if (HapticType.isSame(hapticCode, code.getTextHandleMove())) {
         view.performHapticFeedback(9);
      } else if (HapticType.isSame(hapticCode, code.getToggleOff())) {
         view.performHapticFeedback(22);
      } else if (HapticType.isSame(hapticCode, code.getToggleOn())) {
         view.performHapticFeedback(21);
      } else if (HapticType.isSame(hapticCode, code.getVirtualKey())) {
         view.performHapticFeedback(1);
      }
   }
}
