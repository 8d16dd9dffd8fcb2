/*
 * Base activity for the app's other screens. On creation it lays content under a transparent
 * status bar on Lollipop and up, unless a subclass turns this off through enableInitStatusBar, and
 * it hides the support action bar. getResources resets the configuration whenever the font scale
 * is not the default, so text ignores system font scaling. At most one loading dialog is held in
 * progressDialog: showProgressDialog replaces it, cancelProgressDialog clears it, and onDestroy
 * cancels it.
 */
package com.example.administrator.hlq.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressFlower;

public class BaseActivity extends AppCompatActivity
{
    private TitleView titleView;
    private ACProgressFlower progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The two flags let the layout extend under the status bar while keeping insets stable.
        // setStatusBarColor needs API 21, hence the version check.
        if (enableInitStatusBar() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        Log.d("BaseActivity", getClass().getSimpleName());

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }

    }

    /**
     * Starts the given activity class with an explicit intent that carries no extras.
     */
    public void initIntent(Class<?> clz)
    {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    @Override
    public Resources getResources()
    {
        // Runs on every getResources call. If the user's font scale is, say, 1.3, the resources
        // are updated with a default configuration whose font scale is 1, so the 1.3 never reaches
        // text sizes.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1)
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    /**
     * 显示加载动画的默认对话框
     */
    public void showProgressDialog()
    {
        showProgressDialog(null);
    }

    /**
     * 显示加载动画的提示框
     *
     * @param text 提示语
     */
    public void showProgressDialog(String text)
    {
        // Cancelling first means repeated calls never stack dialogs, and the field always refers
        // to the newest dialog.
        cancelProgressDialog();
        progressDialog = new ACProgressFlower.Builder(this)
            .direction(100)
            .themeColor(Color.WHITE)
            .text(text)
            .fadeColor(Color.TRANSPARENT)
            .build();
        // A touch outside the dialog does not dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    /**
     * 取消显示加载动画的对话框
     */
    public void cancelProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * 显示默认Toast
     *
     * @param content 提示信息
     */
    public void showToast(String content)
    {
        // Null or empty messages are dropped without showing anything.
        if (TextUtils.isEmpty(content))
        {
            return;
        }
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }



    @Override
    protected void onDestroy()
    {
        // Cancels a dialog that is still showing, so it is not left attached to the activity being
        // destroyed.
        if (progressDialog != null)
        {
            progressDialog.cancel();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Subclasses return false to keep the default status bar and skip the layout flags.
     */
    protected boolean enableInitStatusBar()
    {
        return true;
    }
}
