package com.example.administrator.hlq.monthbill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar chart of five months: one bar per value, its amount above it and "N月" below it.
 */
public class MonthBillView extends View {
    private double[] billValues = new double[5];
    private int[] monthArray = new int[5];
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthBillView(Context context) {
        this(context, null);
    }

    public MonthBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#FF9800"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBillValues(double[] billValues) {
        this.billValues = billValues;
    }

    public void setMonthArray(int[] monthArray) {
        this.monthArray = monthArray;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = billValues.length;
        double max = 0;
        for (double v : billValues) {
            max = Math.max(max, v);
        }
        float text = textPaint.getTextSize();
        float top = text * 1.5f;
        float bottom = getHeight() - text * 1.5f;
        float slot = (float) getWidth() / n;
        for (int i = 0; i < n; i++) {
            float cx = slot * i + slot / 2;
            float h = max > 0 ? (float) (billValues[i] / max) * (bottom - top) : 0;
            canvas.drawRect(cx - slot / 4, bottom - h, cx + slot / 4, bottom, barPaint);
            canvas.drawText(String.format("%.2f", billValues[i]), cx, bottom - h - text / 3, textPaint);
            if (i < monthArray.length) {
                canvas.drawText(monthArray[i] + "月", cx, bottom + text * 1.2f, textPaint);
            }
        }
    }
}
