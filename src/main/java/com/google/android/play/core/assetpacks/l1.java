/*
 * Each get() returns a new k1 built from the Context that b() yields on the holder cast to h4.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import unnamed.ComponentHolder;
import unnamed.ObjectSupplier;

public final class l1 implements ObjectSupplier {
   private final ComponentHolder a;

   public l1(ComponentHolder holder) {
      this.a = holder;
   }

   @Override
   public final Object get() {
      Context context = ((h4)this.a).b();
      return new k1(context);
   }
}
