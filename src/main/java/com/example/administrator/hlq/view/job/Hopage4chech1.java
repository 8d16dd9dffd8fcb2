/*
 * Shows a reward explanation page in a WebView with JavaScript enabled, titled on a TitleView. The
 * back key moves back through the page history before it closes the activity.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.TitleView;

public class Hopage4chech1 extends Activity {

    private WebView webView;
    private TitleView titleView;//标题栏
    private String url = "http://www.app-host.example/webview/index/index/type/find";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(Hopage4chech1.this);
        setContentView(R.layout.zgy_sm);
        titleView = findViewById(R.id.titl_b);
        titleView.setTitle("奖励说明");
        webView = findViewById(R.id.webView);
        // With a plain WebViewClient, followed links load inside this WebView instead of leaving
        // the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

    }

    //改写物理按键——返回的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is web history to go back to; otherwise the default
        // back handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (webView.canGoBack()){

                webView.goBack();//返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
