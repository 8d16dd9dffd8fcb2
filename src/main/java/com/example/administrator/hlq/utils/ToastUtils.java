/*
 * Shows short toasts in two ways: through one Toast shared in a static field, or through a new
 * centered Toast on each call.
 */
package com.example.administrator.hlq.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;
/**
 * 复用同一个Toast实例的提示
 * */
    public static void ShowToast(Context context, String msg){
        // The application context is kept; later calls only replace the text.
        if(toast==null){
            toast= Toast.makeText(context.getApplicationContext(), msg,Toast.LENGTH_SHORT);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }
    /**
     * This instance method uses a separate Toast each time, does not touch the static one, and
     * places it at screen center.
     */
    public void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
