/*
 * Shows a titled page of reward rules in a WebView, and makes the back key step back through the
 * page history before it closes the activity.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.TitleView;

public class Hopage3chech1 extends Activity {
    private TitleView titleView;
    private WebView webView;
    //声明一个string类型变量，用于保存网址
    private String url = "http://www.rules.example/webview/index/index/type/rule";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.gyq_gz);

       titleView = findViewById(R.id.titl_b);

        titleView.setTitle("奖励规则");


        webView = findViewById(R.id.webView);
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient());
        //加载url资源
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);

    }
    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按的是返回键，并且WebView可以回退
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            //返回键退回
            webView.goBack();
            // Returning true consumes the back key, so the activity stays open while the page has
            // history to go back to.
            return true;
        }
        // With no history left, or for any other key, the default handling applies, which for back
        // finishes the activity.
        return super.onKeyDown(keyCode, event);
    }

}
