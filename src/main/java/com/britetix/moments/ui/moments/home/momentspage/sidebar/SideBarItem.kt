/*
 * Holds a sidebar entry's id and an icon that may be null.
 */
package com.britetix.moments.ui.moments.home.momentspage.sidebar

import android.graphics.drawable.Drawable

class SideBarItem(val id: String, val icon: Drawable?)
