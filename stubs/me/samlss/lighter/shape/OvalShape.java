// Stand-in for Lighter's OvalShape (me.samlss:lighter, not served): an oval hole around the highlighted view.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Cuts an oval the size of the highlighted view out of the overlay. */
public class OvalShape {

    public void draw(Canvas canvas, RectF viewBounds, Paint clearPaint) {
        canvas.drawOval(viewBounds, clearPaint);
    }
}
