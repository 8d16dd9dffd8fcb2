/*
 * Shows the about-us page in a WebView loaded from a fixed address, with JavaScript on and a back
 * key that first steps back through the page history.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.TitleView;

/**
 * 功能描述: 关于我们
 */
public class myGYWMActivity extends Activity{
    private TitleView tv_bt;
    private WebView webView;
    private String url = "http://www.app-host.example/webview/index/index/type/about_us";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_gywm);
        BarUtils.setStatusBar(this);
        tv_bt = findViewById(R.id.tv_bt);
        tv_bt.setTitle("关于我们");
        webView=findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back and consumes the key while the WebView has history. Only on the
        // first page does it fall through and leave the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
