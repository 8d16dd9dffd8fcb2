/*
 * Binds the user to a parent account by an invite code typed into et_code. Clicks reach onClick,
 * which wraps the activity, the view and an AspectJ join point into a MyBindActivityOnClickClosure
 * and passes it to ViewClickAop.aroundOnClick. When the closure runs, handleClick calls
 * requestHttp. That posts the user id, token and code, shows the server message as a toast, and
 * closes the page when the code is 200. The static initializer must build onClickStaticPart before
 * the first click.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.RequestQueueUtil;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 绑定上级伙人页面
 */
public class MyBindActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built once in the static block and shared by every onClick to describe the onClick(View)
     * method to ViewClickAop.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private TitleView titleView;
    private TextView tvwc, tvtost;
    private EditText etcode;
    private String token;
    private String user_token;
    public static RequestQueue sRequestQueue;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // The signature describes the public method onClick(View view) that returns void, declared
        // on this class.
        Factory factory = new Factory("MyBindActivity.java", MyBindActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyBindActivity",
                        "android.view.View", "view", "", "void"), 56);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fragment_my_bind_top);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("绑定上级");

        initView();
        sRequestQueue = RequestQueueUtil.getRequestQueue(this);

    }

    private void initView() {
        tvwc = findViewById(R.id.btwc);
        tvwc.setOnClickListener(this);
        tvtost = findViewById(R.id.tv_tost);
        etcode = findViewById(R.id.et_code);


    }

    /**
     * Only the finish button (btwc) triggers a request. Clicks from any other view id do nothing.
     */
    static final void handleClick(MyBindActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.btwc:
                activity.requestHttp();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The click is passed through ViewClickAop, which decides whether handleClick runs
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order of this array is the state layout that MyBindActivityOnClickClosure.run
            // reads: index 0 is the activity, 1 the view, 2 the join point.
            Object[] args = {this, v, point};
            aop.aroundOnClick(new MyBindActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void requestHttp() {
        String url = Url.getUrl() + "User/bd_parent";
        Map<String, String> params = new HashMap<>();

        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // The code is sent exactly as typed, including when it is empty. The server's reply
        // message is what tells the user about a bad code.
        String i_code = etcode.getText().toString();
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        Long mTime = Url.getTime();
        String key = Url.getToken();
        String s = key + user_id + i_code + mTime;
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("icode", i_code);
        System.out.println("params= user_id=" + user_id + ", icode=" + i_code);

        PostRequest<String> request = OkGo.<String>post(url).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The whole body is read as one BindCode, and its msg is shown whatever the result
                // code is.
                BindCode fly = gson.fromJson(response.body(), BindCode.class);
                String msg = fly.getMsg();
                Toast.makeText(MyBindActivity.this, msg, Toast.LENGTH_SHORT).show();
                // Only code 200 closes the page. Any other code leaves the page open with the
                // server message on screen, so the user can try again.
                if (fly.getCode() == 200) {
                    finish();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
