// Stand-in for Lighter, the guide overlay library (not served): dims the screen, leaves the
// highlighted views clear, shows each tip beside its view, and goes away on a tap.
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
import me.samlss.lighter.shape.OvalShape;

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
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        Overlay overlay = new Overlay(activity);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setOnClickListener(v -> root.removeView(overlay));
        for (LighterParameter p : highlights) {
            View target = activity.findViewById(p.highlightedViewId);
            if (target == null) {
                continue;
            }
            RectF r = overlay.rectOf(target);
            overlay.holes.add(r);
            overlay.shapes.add(p.shape);
            View tip = LayoutInflater.from(activity).inflate(p.tipLayoutId, overlay, false);
            tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (p.direction) {
                case 0:
                    lp.leftMargin = (int) r.left - tip.getMeasuredWidth() - p.marginRight();
                    lp.topMargin = (int) r.top + p.marginTop();
                    break;
                case 1:
                    lp.leftMargin = (int) r.left + p.marginLeft();
                    lp.topMargin = (int) r.top - tip.getMeasuredHeight() - p.marginBottom();
                    break;
                case 2:
                    lp.leftMargin = (int) r.right + p.marginLeft();
                    lp.topMargin = (int) r.top + p.marginTop();
                    break;
                default:
                    lp.leftMargin = (int) r.left + p.marginLeft();
                    lp.topMargin = (int) r.bottom + p.marginTop();
            }
            overlay.addView(tip, lp);
        }
    }

    private static class Overlay extends FrameLayout {
        final List<RectF> holes = new ArrayList<>();
        final List<OvalShape> shapes = new ArrayList<>();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        RectF rectOf(View v) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return new RectF(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(0xb0, 0, 0, 0));
            for (int i = 0; i < holes.size(); i++) {
                if (shapes.get(i) != null) {
                    shapes.get(i).draw(canvas, holes.get(i), clear);
                } else {
                    canvas.drawRect(holes.get(i), clear);
                }
            }
        }
    }
}
