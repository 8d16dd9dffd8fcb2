package com.example.administrator.hlq.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit pay password field: draws a box per digit with a dot for each one typed and reports
 * the password once all six are in.
 */
public class PasswordInputEdt extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onInputOverListener onInputOverListener;

    public interface onInputOverListener {
        void onInputOver(String psw);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2);
    }

    public void setOnInputOverListener(onInputOverListener listener) {
        onInputOverListener = listener;
    }

    public void clearAll() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text.length() == LENGTH && onInputOverListener != null) {
            onInputOverListener.onInputOver(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) LENGTH;
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(i * w + 2, 2, (i + 1) * w - 2, getHeight() - 2, paint);
            if (i < typed) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(i * w + w / 2, getHeight() / 2f, w / 8, paint);
            }
        }
    }
}
