// Stand-in for Lighter (me.samlss:lighter, not served): a guide overlay that highlights views.
package me.samlss.lighter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.parameter.LighterParameter;

/**
 * Dims the activity, cuts a hole around each highlighted view and shows its tip layout beside it;
 * a tap anywhere removes the overlay.
 */
public class Lighter {
    private final Activity activity;
    private final List<LighterParameter> highlights = new ArrayList<>();

    private Lighter(Activity activity) {
        this.activity = activity;
    }

    public static Lighter with(Activity activity) {
        return new Lighter(activity);
    }

    public Lighter addHighlight(LighterParameter parameter) {
        highlights.add(parameter);
        return this;
    }

    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final Overlay overlay = new Overlay(activity);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(overlay);
            }
        });
    }

    private RectF boundsOf(View view, View overlay) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        overlay.getLocationInWindow(origin);
        float left = at[0] - origin[0];
        float top = at[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    private class Overlay extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            for (LighterParameter p : highlights) {
                if (p.tipLayoutId != 0) {
                    addView(LayoutInflater.from(context).inflate(p.tipLayoutId, this, false));
                }
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            int tip = 0;
            for (LighterParameter p : highlights) {
                View target = activity.findViewById(p.highlightedViewId);
                if (p.tipLayoutId == 0 || target == null) {
                    continue;
                }
                View tipView = getChildAt(tip++);
                RectF at = boundsOf(target, this);
                int w = tipView.getMeasuredWidth();
                int h = tipView.getMeasuredHeight();
                int x = (int) at.left + p.tipOffset.left - p.tipOffset.right;
                int y = (int) at.top + p.tipOffset.top - p.tipOffset.bottom;
                switch (p.tipDirection) {
                    case 0: x = (int) at.left - w - p.tipOffset.right; break;
                    case 1: y = (int) at.top - h - p.tipOffset.bottom; break;
                    case 2: x = (int) at.right + p.tipOffset.left; break;
                    default: y = (int) at.bottom + p.tipOffset.top; break;
                }
                tipView.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(160, 0, 0, 0));
            for (LighterParameter p : highlights) {
                View target = activity.findViewById(p.highlightedViewId);
                if (target != null && p.shape != null) {
                    p.shape.draw(canvas, boundsOf(target, this), clear);
                }
            }
        }
    }
}
