package com.example.administrator.hlq.view.homepage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

/**
 * 扫描结果: the text SYSActivity scanned (extra "url"); a web address is opened below it.
 */
public class ScanResultAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_result);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("扫描结果");
        String url = getIntent().getStringExtra("url");
        TextView result = findViewById(R.id.tv_result);
        result.setText(url);
        WebView webView = findViewById(R.id.webView);
        if (url != null && url.matches("(?i)https?://.+")) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }
}
