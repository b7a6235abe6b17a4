/*
 * Shows a logo drawable in a FrameLayout and carries out LogoControl calls by changing the view's
 * visibility and its FrameLayout layout parameters. The constructor installs those parameters
 * before calling any setter, so each setter can cast getLayoutParams without checking.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.mapbox.maps.MapboxLogger;

/** Mapbox internal widget implementation. */
public final class LogoView extends AppCompatImageView implements LogoControl {

  private LogoConfig config;

  public LogoView(Context context) {
    super(context);

    // If the loader returns null, the view is left without an image.
    Drawable drawable = DrawableLoader.load(getResources(), LogoResources.LOGO, null);
    if (drawable != null) {
      setImageDrawable(drawable);
    }

    float screenDensity = getContext().getResources().getDisplayMetrics().density;

    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    setLayoutParams(param);
    setLogoGravity(Gravity.BOTTOM | Gravity.START);
    // This is 4 density-independent pixels in device pixels, truncated: at density 2.75 it gives
    // 11.
    int padding = (int) (4 * screenDensity);
    setLogoPadding(padding, padding, padding, padding);
  }

  public final void setConfig(LogoConfig config) {
    this.config = config;
  }

  @Override
  public void setLogoPadding(int left, int top, int right, int bottom) {
    // Requires FrameLayout.LayoutParams, as set in the constructor. The values become layout
    // margins, not padding. Because start and end margins are also set, in a right-to-left layout
    // the left value lands on the right side.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
    params.setMargins(left, top, right, bottom);
    params.setMarginStart(left);
    params.setMarginEnd(right);
  }

  public boolean getLogoEnabled() {
    return getVisibility() == View.VISIBLE;
  }

  public int getLogoGravity() {
    return ((FrameLayout.LayoutParams) getLayoutParams()).gravity;
  }

  @Override
  public void setLogoEnabled(boolean enabled) {
    int visibility;
    if (enabled) {
      visibility = View.VISIBLE;
    } else {
      // Disabling logs a warning text taken from resources, then uses GONE, so the view also gives
      // up its layout space.
      String text = getContext().getString(StringResources.LOGO_DESCRIPTION);
      MapboxLogger.logW("MbxLogo", text);
      visibility = View.GONE;
    }
    setVisibility(visibility);
  }

  @Override
  public void setLogoGravity(int gravity) {
    ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
  }
}
