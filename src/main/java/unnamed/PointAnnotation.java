/*
 * Represents one point annotation whose style is stored as keys in a JSON properties object passed
 * to the base class. The owning AnnotationManager handles property removal at the manager level.
 * Getters and setters read and write those keys. setIconBitmap links a stored Bitmap to a
 * generated icon-image id, setPoint replaces the geometry through updateGeometry, and pixelToPoint
 * turns screen positions into coordinates, dropping those outside the Web Mercator latitude range.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.maps.ScreenCoordinate;

import java.util.Objects;

/**
 * Point annotation, responsible for updating annotation properties
 */
public final class PointAnnotation extends BaseAnnotation {
  /**
   * Receives the removeProperty calls made by dropUnsupportedProperties.
   */
  private final AnnotationManager manager;
  /**
   * Set only by a non-null setIconBitmap and never cleared in this class.
   */
  private Bitmap icon;

  public PointAnnotation(String annotationId, AnnotationManager manager, JsonObject properties, Point inputGeometry) {
    super(annotationId, properties, inputGeometry);
    this.manager = manager;
    // Writes the id into the caller's properties object under the key PointAnnotation, so the
    // object passed in is changed.
    properties.addProperty("PointAnnotation", annotationId);
  }

  public static final Companion COMPANION = new Companion(null);

  @Override
  public AnnotationType getType() {
    // Reports the fixed PointAnnotation type whatever the properties hold.
    return AnnotationType.PointAnnotation;
  }

  @Override
  public void dropUnsupportedProperties() {
    // Each check reads this annotation's own properties but removes the key through the manager.
    // Keys not set here trigger no call, and each key is handled independently of the others.
    if (getProperties().get("icon-anchor") != null) {
      manager.removeProperty("icon-anchor");
    }
    if (getProperties().get("icon-image") != null) {
      manager.removeProperty("icon-image");
    }
    if (getProperties().get("icon-offset") != null) {
      manager.removeProperty("icon-offset");
    }
    if (getProperties().get("icon-rotate") != null) {
      manager.removeProperty("icon-rotate");
    }
    if (getProperties().get("icon-size") != null) {
      manager.removeProperty("icon-size");
    }
    if (getProperties().get("icon-text-fit") != null) {
      manager.removeProperty("icon-text-fit");
    }
    if (getProperties().get("icon-text-fit-padding") != null) {
      manager.removeProperty("icon-text-fit-padding");
    }
    if (getProperties().get("symbol-sort-key") != null) {
      manager.removeProperty("symbol-sort-key");
    }
    if (getProperties().get("text-anchor") != null) {
      manager.removeProperty("text-anchor");
    }
    if (getProperties().get("text-field") != null) {
      manager.removeProperty("text-field");
    }
    if (getProperties().get("text-justify") != null) {
      manager.removeProperty("text-justify");
    }
    if (getProperties().get("text-letter-spacing") != null) {
      manager.removeProperty("text-letter-spacing");
    }
    if (getProperties().get("text-line-height") != null) {
      manager.removeProperty("text-line-height");
    }
    if (getProperties().get("text-max-width") != null) {
      manager.removeProperty("text-max-width");
    }
    if (getProperties().get("text-offset") != null) {
      manager.removeProperty("text-offset");
    }
    if (getProperties().get("text-radial-offset") != null) {
      manager.removeProperty("text-radial-offset");
    }
    if (getProperties().get("text-rotate") != null) {
      manager.removeProperty("text-rotate");
    }
    if (getProperties().get("text-size") != null) {
      manager.removeProperty("text-size");
    }
    if (getProperties().get("text-transform") != null) {
      manager.removeProperty("text-transform");
    }
    if (getProperties().get("icon-color") != null) {
      manager.removeProperty("icon-color");
    }
    if (getProperties().get("icon-emissive-strength") != null) {
      manager.removeProperty("icon-emissive-strength");
    }
    if (getProperties().get("icon-halo-blur") != null) {
      manager.removeProperty("icon-halo-blur");
    }
    if (getProperties().get("icon-halo-color") != null) {
      manager.removeProperty("icon-halo-color");
    }
    if (getProperties().get("icon-halo-width") != null) {
      manager.removeProperty("icon-halo-width");
    }
    if (getProperties().get("icon-image-cross-fade") != null) {
      manager.removeProperty("icon-image-cross-fade");
    }
    if (getProperties().get("icon-occlusion-opacity") != null) {
      manager.removeProperty("icon-occlusion-opacity");
    }
    if (getProperties().get("icon-opacity") != null) {
      manager.removeProperty("icon-opacity");
    }
    if (getProperties().get("symbol-z-offset") != null) {
      manager.removeProperty("symbol-z-offset");
    }
    if (getProperties().get("text-color") != null) {
      manager.removeProperty("text-color");
    }
    if (getProperties().get("text-emissive-strength") != null) {
      manager.removeProperty("text-emissive-strength");
    }
    if (getProperties().get("text-halo-blur") != null) {
      manager.removeProperty("text-halo-blur");
    }
    if (getProperties().get("text-halo-color") != null) {
      manager.removeProperty("text-halo-color");
    }
    if (getProperties().get("text-halo-width") != null) {
      manager.removeProperty("text-halo-width");
    }
    if (getProperties().get("text-occlusion-opacity") != null) {
      manager.removeProperty("text-occlusion-opacity");
    }
    if (getProperties().get("text-opacity") != null) {
      manager.removeProperty("text-opacity");
    }
  }

  /**
   * Helper method to provide value of the point annotation property or null
   *
   * @return {@link String} icon-image
   */
  @Nullable
  public final String getIconImage() {
    JsonElement property = getProperties().get("icon-image");
    // Returns the stored text. A non-string primitive is converted by Gson's getAsString, so a
    // number 5 gives "5".
    return (property != null) ? property.getAsString().toString() : null;
  }

  /**
   * Helper method to provide a bitmap if point annotation created using a bitmap instead of id.
   *
   * @return {@link Bitmap} icon image value or null
   */
  @Nullable
  public final Bitmap getIconBitmap() {
    return icon;
  }

  /**
   * Converts a screen pixel position to geographic coordinates.
   *
   * @param projection {@link MapProjection} used for the conversion
   * @param inputPoint PixelPosition
   * @return {@link Point} or null, if the latitude lies beyond the Web Mercator limit
   */
  @Override
  public Point pixelToPoint(MapProjection projection, PixelPosition inputPoint) {
    // The pixel's x and y go into a ScreenCoordinate, which the projection maps to a geographic
    // point.
    Point coord = projection.coordinateForPixel(new ScreenCoordinate(inputPoint.getX(), inputPoint.getY()));
    // The comparisons are strict, so the limit itself is kept: latitude 85.05112877980659 is
    // returned, 85.06 gives null, and the south works the same way mirrored.
    if (coord.latitude() > 85.05112877980659 || coord.latitude() < -85.05112877980659) {
      return null;
    }
    return coord;
  }

  /**
   * Returns the annotation geometry.
   *
   * @return {@link Point}
   */
  @NonNull
  public final Point getPoint() {
    // The constructor and setPoint only pass Point values, so the cast holds for geometry set
    // through this class.
    return (Point) getGeometry();
  }

  /**
   * Helper the setter is responsible for updating point annotation property by key <code>icon-image</code>
   */
  public final void setIconImage(@Nullable String iconId) {
    if (iconId != null) {
      // A non-null id overwrites any earlier id, including a generated one. Null removes the key,
      // so getIconImage then returns null.
      getProperties().addProperty("icon-image", iconId);
    } else {
      getProperties().remove("icon-image");
    }
  }

  /**
   * Helper to set an icon Bitmap. An ID set previously takes precedence unless it is a generated default name.
   */
  public final void setIconBitmap(@Nullable Bitmap icon) {
    if (icon != null) {
      this.icon = icon;
      // A user-set id wins, while an absent or generated id is replaced. For example, id "pin"
      // stays; id "icon_default_name_12" with a bitmap whose hashCode is 99 becomes
      // "icon_default_name_99".
      if (getIconImage() == null || getIconImage().startsWith("icon_default_name_")) {
        setIconImage("icon_default_name_" + icon.hashCode());
      }
    } else {
      // Null removes the icon-image key whatever its origin but leaves the stored bitmap, so
      // getIconBitmap still returns the previous one.
      getProperties().remove("icon-image");
    }
  }

  /**
   * Updates the annotation geometry.
   */
  public final void setPoint(@NonNull Point value) {
    // Rejects null before the base geometry is touched.
    Objects.requireNonNull(value);
    this.updateGeometry(value);
  }

  /**
   * Holds no state. Its public constructor ignores the marker and delegates to the private one.
   */
  public static final class Companion {
    public Companion(ConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}
