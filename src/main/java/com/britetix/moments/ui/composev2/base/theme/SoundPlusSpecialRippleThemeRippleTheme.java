/*
 * Singleton o_2 implementation that supplies the color r1_2.b.a() and the alpha set that o_2.a.a
 * returns for that color with false, passed on unscaled. Each method brackets its work between
 * $composer.z and $composer.S with one key, and calls n_2.S and n_2.R only while n_2.G() is true.
 */
package com.britetix.moments.ui.composev2.base.theme;

import i1.r1_2;

import m0.f_2;
import m0.o_2;

import p0.k_2;
import p0.n_2;

final class SoundPlusSpecialRippleThemeRippleTheme implements o_2 {
   public static final SoundPlusSpecialRippleThemeRippleTheme INSTANCE = new SoundPlusSpecialRippleThemeRippleTheme();

   private SoundPlusSpecialRippleThemeRippleTheme() {
   }

   @Override
   public long defaultColor_WaAFU9c(k_2 $composer, int $changed) {
      $composer.z(615401068);
      if (n_2.G()) {
         n_2.S(615401068, $changed, -1, "com.britetix.moments.ui.composev2.base.theme.SoundPlusSpecialRippleThemeRippleTheme.defaultColor (SoundPlusSpecialRippleTheme.kt:14)");
      }

      // This is the same r1_2.b.a() value that rippleAlpha passes to o_2.a.a, so the color and the
      // alpha base agree.
      long color = r1_2.b.a();
      if (n_2.G()) {
         n_2.R();
      }

      // Matches the z call made on entry; no early return can skip it.
      $composer.S();
      return color;
   }

   @Override
   public f_2 rippleAlpha(k_2 $composer, int $changed) {
      $composer.z(-1405223631);
      if (n_2.G()) {
         n_2.S(-1405223631, $changed, -1, "com.britetix.moments.ui.composev2.base.theme.SoundPlusSpecialRippleThemeRippleTheme.rippleAlpha (SoundPlusSpecialRippleTheme.kt:17)");
      }

      f_2 alpha = o_2.a.a(r1_2.b.a(), false);
      float pressedAlpha = alpha.d();
      float focusedAlpha = alpha.b();
      float draggedAlpha = alpha.a();
      float hoveredAlpha = alpha.c();
      // Each getter's value goes to the constructor slot its local name marks (dragged, focused,
      // hovered, pressed), so all four values reach the new f_2 unchanged.
      f_2 res = new f_2(draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha);
      if (n_2.G()) {
         n_2.R();
      }

      $composer.S();
      return res;
   }
}
