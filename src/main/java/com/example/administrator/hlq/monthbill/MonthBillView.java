package com.example.administrator.hlq.monthbill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line chart of the last months: one point per value, its month under it and its amount over it.
 */
public class MonthBillView extends View {
    private double[] billValues = new double[0];
    private int[] monthArray = new int[0];
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.parseColor("#ff9a00"));
        line.setStrokeWidth(4);
        text.setColor(Color.DKGRAY);
        text.setTextSize(28);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setBillValues(double[] billValues) {
        this.billValues = billValues.clone();
    }

    public void setMonthArray(int[] monthArray) {
        this.monthArray = monthArray.clone();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = Math.min(billValues.length, monthArray.length);
        if (n == 0) {
            return;
        }
        double max = 0;
        for (int i = 0; i < n; i++) {
            max = Math.max(max, Math.abs(billValues[i]));
        }
        float step = getWidth() / (float) n;
        float top = 50;
        float bottom = getHeight() - 50;
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < n; i++) {
            float x = step * i + step / 2;
            float y = max == 0 ? bottom : (float) (bottom - (bottom - top) * Math.abs(billValues[i]) / max);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, line);
            }
            canvas.drawCircle(x, y, 8, line);
            canvas.drawText(String.valueOf(billValues[i]), x, y - 16, text);
            canvas.drawText(monthArray[i] + "月", x, getHeight() - 10, text);
            prevX = x;
            prevY = y;
        }
    }
}
