// Stand-in for Lighter's oval highlight shape (not served): cuts an oval around the view.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class OvalShape {
    public void draw(Canvas canvas, RectF around, Paint clear) {
        canvas.drawOval(around, clear);
    }
}
