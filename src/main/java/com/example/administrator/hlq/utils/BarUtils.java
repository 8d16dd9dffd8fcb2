/*
 * Sets the status bar colour and icon tint for an activity's window. The three setStatusBar
 * variants differ only in bar colour and act only on API 23 and up. The statusBarLight overloads
 * resolve a View, Activity or Fragment to its Window and toggle only the light-status-bar flag
 * there, using isStatusBarLight to skip work when the flag already matches.
 */
package com.example.administrator.hlq.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.R;

public class BarUtils {

    /**
     * 沉浸式状态栏
     * @param activity
     */
    public static void setStatusBar(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            //设置状态栏字体颜色为黑色
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorWhite));
            // Replaces the whole system UI visibility with light-status-bar (dark icons) plus
            // layout-fullscreen, so any other flags set earlier are cleared.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
    }

    /**
     * 沉浸式状态栏
     * @param activity
     */
    public static void setStatusBar1(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //设置状态栏字体颜色为黑色

            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.titl));
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
    }

    /**
     * 沉浸式状态栏
     * @param activity
     */
    public static void setStatusBar2(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //设置状态栏字体颜色为黑色
            activity.getWindow().setStatusBarColor(Color.parseColor("#F8F8F8"));
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
    }


    /**
     * 设置状态栏字体图标颜色
     *
     * @param view
     */
    public static void statusBarLight(View view,boolean isDarkFont) {
        // Does nothing when the view's context is not itself an Activity.
        if (view.getContext() instanceof Activity) {
            statusBarLight(((Activity) (view.getContext())).getWindow(),isDarkFont);
        }
    }

    /**
     * This routes straight on to the Window overload.
     */
    public static void statusBarLight(Activity activity,boolean isDarkFont) {
        statusBarLight(activity.getWindow(),isDarkFont);
    }

    public static void statusBarLight(Fragment fragment,boolean isDarkFont) {
        statusBarLight(fragment.getActivity().getWindow(),isDarkFont);
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param darkStatusBarTint 是否把状态栏字体及图标颜色设置为深色
     */
    public static void statusBarLight(Window window, boolean darkStatusBarTint) {
        // These two checks return early when the flag already matches the requested tint, leaving
        // the window untouched.
        if (darkStatusBarTint && isStatusBarLight(window)) {
            return;
        }
        if (!darkStatusBarTint && !isStatusBarLight(window)) {
            return;
        }
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and keeps every other visibility flag as it
        // was.
        if (darkStatusBarTint) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
        return;
    }

    public static boolean isStatusBarLight(Window window) {
        int vis = window.getDecorView().getSystemUiVisibility();
        return (vis & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

}
