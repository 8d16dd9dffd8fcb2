/*
 * Shows short messages as toasts: toast centers a custom TextView with white text on the border_ls
 * background, while toastError shows a standard short toast with a fixed message about bad server
 * data.
 */
package com.example.administrator.hlq.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;

public class ViewUtil {
    public static void toast(Context context, String msg) {
        TextView tv = new TextView (context);
        tv.setBackgroundResource(R.drawable.border_ls);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setText(msg);
        Toast t = new Toast(context);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.setView(tv);
        t.show();
    }
    public static void toastError(Context context) {
        Toast.makeText(context,"服务器数据返回异常",Toast.LENGTH_SHORT).show();
    }
}
