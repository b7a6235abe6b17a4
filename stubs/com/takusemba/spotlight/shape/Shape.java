// Stands for com.takusemba.spotlight.shape.Shape of com.github.takusemba:spotlight (not served): the spotlight hole's form.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    void draw(Canvas canvas, PointF point, Paint paint);
}
