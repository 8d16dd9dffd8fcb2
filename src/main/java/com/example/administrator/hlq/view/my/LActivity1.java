/*
 * Shows either the user agreement or the privacy policy in a WebView, depending on the EXTRA_KEY
 * extra sent by the caller. onCreate maps PROTOCOL_USER or PROTOCOL_PRIVACY to the matching page
 * address and title. The back key steps through the WebView history before leaving the screen.
 * requestHttp fetches agreement text with a signed GET, then shows only the server message and
 * prints the content.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserPactBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;
import java.util.Map;

/*用户协议与隐私政策*/
public class LActivity1 extends Activity {
    private TitleView titleView;
    private WebView content;
    /**
     * Web链接
     */
    private String userProtocolUrl = "http://www.app.example/webview/index/index/type/user_xieyi";
    private String privacyProtocolUrl = "http://www.app.example/webview/index/index/type/privacy_policy";
    /**
     * 传递的KEY
     */
    public static final String EXTRA_KEY = "protocol_type";
    public static final String PROTOCOL_USER = "protocol_user";
    public static final String PROTOCOL_PRIVACY = "protocol_privacy";
    /**
     * 标题
     */
    private String[] titles = new String[]{"用户协议", "隐私政策"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.yhxx_tw);
        titleView = findViewById(R.id.titleView);
        content = findViewById(R.id.content);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        content.setWebViewClient(new WebViewClient());
        String type = getIntent().getStringExtra(EXTRA_KEY);
        String targetUrl = null;
        String title = null;
        // TextUtils.equals accepts null, so a missing or unknown type matches neither branch. In
        // that case targetUrl and title are still null when they are passed on below.
        if (TextUtils.equals(type, PROTOCOL_USER)) {
            targetUrl = userProtocolUrl;
            title = titles[0];
        } else if (TextUtils.equals(type, PROTOCOL_PRIVACY)) {
            targetUrl = privacyProtocolUrl;
            title = titles[1];
        }
        titleView.setTitle(title);
        content.loadUrl(targetUrl);
        content.getSettings().setJavaScriptEnabled(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only when there is no earlier page does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && content.canGoBack()) {
            content.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestHttp() {
        String url = Url.getUrl() + "Inform/get";
        Map<String, String> map = new HashMap<>();
        Long time = Url.getTime();
        String type = "user_xieyi";
        // The signature input is the base token from Url, then the type, then the timestamp. Its
        // md5 is sent as token, together with the same time value.
        String token = Url.getToken() + type + time;

        map.put("type", type);
        map.put("time", String.valueOf(time));
        map.put("token", Url.md5(token));

        GetRequest request = OkGo.get(url);
        request.params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                UserPactBean pactBean = gson.fromJson(response.body(), UserPactBean.class);
                // Only the server message is shown on screen; the fetched content goes to standard
                // output and is not displayed.
                Toast.makeText(LActivity1.this, pactBean.getMsg(), Toast.LENGTH_SHORT).show();
                System.out.println(pactBean.getData().getContent());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
