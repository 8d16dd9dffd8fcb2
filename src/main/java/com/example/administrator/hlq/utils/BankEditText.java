/*
 * Builds a horizontal row of numeric EditText fields, four by default, for entering a bank card
 * number in groups. Every constructor funnels into init, which builds the fields. getText joins
 * the fields' trimmed contents. setText rebuilds the row to fit the string and spreads it four
 * characters per field. Both rely on mCount matching the number of children.
 */
package com.example.administrator.hlq.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.administrator.hlq.R;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

public class BankEditText extends LinearLayout {

    /**
     * Number of fields in the row. setText raises it above 4 for long input and sets it back to 4
     * for short input, and getText reads exactly this many children.
     */
    private int mCount = 4;
    private DisplayMetrics dm;

    public BankEditText(Context context) {
        super(context);
        init(context, null);
    }

    public BankEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BankEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BankEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Uses the system-wide display metrics rather than the context's, so margins follow the
        // device density.
        dm = Resources.getSystem().getDisplayMetrics();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addEditTexts(context);
    }

    private void addEditTexts(Context context) {
        // Clearing first keeps the child count equal to mCount when setText rebuilds the row, so
        // getChildAt indices line up.
        removeAllViews();
        // Works out to 10 dp in pixels, truncated: at density 3.0 it is 60*3/3/2 = 30 px. The
        // outer edges get double, so there is 20 dp at each end and 20 dp between neighbouring
        // fields.
        int margin = (int) (60 * dm.density / 3 / 2);
        for (int i = 0; i < mCount; i++) {
            EditText editText = new EditText(context);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            if (i == 0) {
                params.leftMargin = margin * 2;
                params.rightMargin = margin;
            } else if (i == mCount - 1) {
                params.leftMargin = margin;
                params.rightMargin = margin * 2;
            } else {
                params.leftMargin = margin;
                params.rightMargin = margin;
            }
            editText.setLayoutParams(params);
            editText.setBackgroundResource(R.drawable.bg_bank_card_num_et);
            editText.setFilters(new InputFilter[]{new CharInputFilter(4)});//这里限制每个编辑框只能输入4个字符
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            editText.setTextColor(0xffffffff);
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (i == mCount - 1) {
                editText.setMaxEms(7);
            } else {
                editText.setMaxEms(4);
            }
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });
            editText.addTextChangedListener(new BankTextWatcher());
            addView(editText);
        }
    }

    /**
     * Concatenates the fields left to right with whitespace trimmed, so empty fields add nothing;
     * "1234", "56", "", "" gives "123456".
     */
    public String getText() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mCount; i++) {
            EditText editText = (EditText) getChildAt(i);
            sb.append(editText.getText().toString().trim());
        }
        return sb.toString();
    }

    public void setText(String s) {
        // Ceiling of length/4: 17 characters give 4 + 1 = 5 fields, while 8 give 2, which is
        // raised to the minimum of 4. A null string throws here.
        int count = s.length() / 4 + (s.length() % 4 > 0 ? 1 : 0);
        mCount = (count < 4 ? 4 : count);
        // Rebuilding discards any text the old fields held.
        addEditTexts(getContext());
        for (int i = 0; i < mCount; i++) {
            EditText editText = (EditText) getChildAt(i);
            // Each field but the last takes a 4-character chunk while more than 4 characters
            // remain. Otherwise it takes the rest, and later fields get "". For "123456", field 0
            // gets "1234", field 1 gets "56", and fields 2 and 3 get "".
            if (i != mCount - 1 && s.length() > 4) {
                editText.setText(s.substring(0, 4));
                s = s.substring(4);
            } else {
                editText.setText(s);
                s = "";
            }
        }
    }

    /**
     * Only logs each edit stage; it neither moves focus nor changes the text.
     */
    private class BankTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            NimLog.d("BankText", "beforeTextChanged--> length: " + s.length() + "; start: " + start + "; mCount: " + count + "; after: " + after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            NimLog.d("BankText", "onTextChanged--> length: " + s.length() + "; start: " + start + "; mCount: " + count + "; before: " + before);
        }

        @Override
        public void afterTextChanged(Editable s) {
            NimLog.d("BankText", "afterTextChanged--> length: " + s.length());
        }
    }

}
