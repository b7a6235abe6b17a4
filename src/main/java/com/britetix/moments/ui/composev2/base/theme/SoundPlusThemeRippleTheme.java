/*
 * Singleton o_2 implementation whose default color is the theme's action primary color. Its alpha
 * set is the o_2.a.a result for r1_2.b.a() with false, with each of the four values multiplied by
 * 4. Each method brackets its work between $composer.z and $composer.S with its own key.
 */
package com.britetix.moments.ui.composev2.base.theme;

import i1.r1_2;

import m0.f_2;
import m0.o_2;

import p0.k_2;
import p0.n_2;

final class SoundPlusThemeRippleTheme implements o_2 {
   public static final SoundPlusThemeRippleTheme INSTANCE = new SoundPlusThemeRippleTheme();

   private SoundPlusThemeRippleTheme() {
   }

   @Override
   public long defaultColor_WaAFU9c(k_2 $composer, int $changed) {
      $composer.z(-1461789836);
      if (n_2.G()) {
         n_2.S(-1461789836, $changed, -1, "com.britetix.moments.ui.composev2.base.theme.SoundPlusThemeRippleTheme.defaultColor (SoundPlusTheme.kt:14)");
      }

      // Reads actionPrimary from the theme colors for the current composer, whereas rippleAlpha
      // bases its alphas on r1_2.b.a().
      long color = SoundPlusTheme.INSTANCE.getColors($composer, 6).getActionPrimary_0d7_KjU();
      if (n_2.G()) {
         n_2.R();
      }

      $composer.S();
      return color;
   }

   @Override
   public f_2 rippleAlpha(k_2 $composer, int $changed) {
      $composer.z(948895353);
      if (n_2.G()) {
         n_2.S(948895353, $changed, -1, "com.britetix.moments.ui.composev2.base.theme.SoundPlusThemeRippleTheme.rippleAlpha (SoundPlusTheme.kt:17)");
      }

      f_2 alpha = o_2.a.a(r1_2.b.a(), false);
      float pressedAlpha = alpha.d();
      // Example: a base alpha of 0.1 becomes 0.4; the product is not clamped, so any base above
      // 0.25 yields a value above 1.
      float alphaMultiplier = 4;
      float focusedAlpha = alpha.b() * alphaMultiplier;
      float draggedAlpha = alpha.a() * alphaMultiplier;
      float hoveredAlpha = alpha.c() * alphaMultiplier;
      // Pressed is multiplied here rather than in its local, so all four slots still get the same
      // factor.
      f_2 res = new f_2(draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha * alphaMultiplier);
      if (n_2.G()) {
         n_2.R();
      }

      $composer.S();
      return res;
   }
}
