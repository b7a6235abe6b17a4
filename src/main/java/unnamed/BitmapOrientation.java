/*
 * Reads a flip and rotation for an image and bakes them into the bitmap's pixels. getOrientation
 * parses EXIF from the top stream of the image stack only when ExifOrientationUtils supports the
 * source and path; otherwise it returns Orientation.NONE. applyOrientation turns that Orientation
 * into a matrix, draws the input through it into a new bitmap and recycles the input.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BitmapOrientation {
    public static final BitmapOrientation instance = new BitmapOrientation();
    private static final Paint paint = new Paint(3);

    private BitmapOrientation() {
    }

    public final Orientation getOrientation(String path, ImageStack imageStack, ImageSource imageSource) {
        if (ExifOrientationUtils.supports(imageSource, path)) {
            ExifReader exifReader = new ExifReader(new ExifStream(imageStack.peek().inputStream()));
            return new Orientation(exifReader.isFlipped(), exifReader.getRotationDegrees());
        }
        return Orientation.NONE;
    }

    public final Bitmap applyOrientation(Bitmap bitmap, Orientation orientation) {
        if (!orientation.isFlipped() && !ExifOrientationUtils.isRotated(orientation)) return bitmap;
        Matrix matrix = new Matrix();
        float centerX = (float)bitmap.getWidth() / 2.0F;
        float centerY = (float)bitmap.getHeight() / 2.0F;
        if (orientation.isFlipped()) matrix.postScale(-1.0F, 1.0F, centerX, centerY);
        if (ExifOrientationUtils.isRotated(orientation)) matrix.postRotate(orientation.getRotationDegrees(), centerX, centerY);
        RectF bounds = new RectF(0.0F, 0.0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
        // Example: a 400x200 bitmap rotated 90 degrees about (200,100) maps to left 100, top -100,
        // right 300, bottom 300, so the shift below moves it by (-100, 100) into a 200x400 target.
        matrix.mapRect(bounds);
        float left = bounds.left;
        // Move the transformed bitmap back to the origin.
        if (left != 0.0F || bounds.top != 0.0F) matrix.postTranslate(-left, -bounds.top);
        Bitmap bitmap2 = ExifOrientationUtils.isSwapped(orientation) ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), BitmapConfigs.safeConfig(bitmap)) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), BitmapConfigs.safeConfig(bitmap));
        new Canvas(bitmap2).drawBitmap(bitmap, matrix, paint);
        // The input is recycled here, so callers must not use it afterwards; when no flip or
        // rotation is needed, the same bitmap is returned and is not recycled.
        bitmap.recycle();
        return bitmap2;
    }
}
