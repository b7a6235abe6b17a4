/*
 * Fixed integer ids, 0 to 4, one per named property, with _all as 0.
 */
package com.britetix.moments;

public class BR {
   public static final int _all = 0;
   public static final int showMap = 1;
   public static final int text = 2;
   public static final int viewHolder = 3;
   public static final int viewModel = 4;
}
