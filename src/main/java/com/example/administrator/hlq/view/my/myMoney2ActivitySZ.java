/*
 * Management screen for a bound bank card. Either unbind button opens a confirmation panel, exit
 * closes it, and confirm closes it, hides the code row and posts an unbind request. Clicks pass
 * through ViewClickAop as a join point, and onClickBody does the work. postRequest sends a signed
 * Volley POST with the stored user's id and token and the "bank_id" intent extra, then toasts the
 * server's message.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.RequestQueueUtil;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.ndktools.javamd5.Mademd5;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class myMoney2ActivitySZ extends Activity implements View.OnClickListener {
    /**
     * Static description of onClick, built once and reused for every click's join point.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    private TitleView titleView;
    private TextView tv_jcbd;
    private TextView tv_jcbd1;
    private LinearLayout gl_sz;
    private LinearLayout bj_color;
    private RelativeLayout re_code;
    private TextView tv_qrjc;
    private TextView tv_exit;
    private RelativeLayout bcolor;
    /**
     * Shared queue from RequestQueueUtil, set in onCreate; postRequest relies on it being set.
     */
    private RequestQueue sRequestQueue;

    // 点击方法的 AspectJ 连接点信息
    static {
        Factory factory = new Factory("myMoney2ActivitySZ.java", myMoney2ActivitySZ.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.myMoney2ActivitySZ",
                        "android.view.View", "v", "", "void"), 72);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_glxh);
        setStatusBar();
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("管理");
        initView();
        initListener();
        sRequestQueue = RequestQueueUtil.getRequestQueue(this);
        // The code row is shown on entry; confirming the unbind hides it again.
        re_code.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        tv_jcbd.setOnClickListener(this);
        tv_jcbd1.setOnClickListener(this);
        gl_sz.setOnClickListener(this);
        tv_qrjc.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
    }

    private void initView() {
        tv_jcbd = findViewById(R.id.tv_jcbd);
        tv_jcbd1 = findViewById(R.id.tv_jcbd1);
        gl_sz = findViewById(R.id.gl_sz);
        bj_color = findViewById(R.id.bj_color);
        re_code = findViewById(R.id.re_code);
        tv_qrjc = findViewById(R.id.tv_qrjc);
        tv_exit = findViewById(R.id.tv_exit);
        bcolor = findViewById(R.id.bcolor);
    }

    /**
     * The two tv_jcbd ids open the same panel: bj_color turns beige and bcolor and gl_sz become
     * visible. Exit and confirm undo this with white and GONE. joinPoint is not read.
     */
    static final void onClickBody(final myMoney2ActivitySZ activity, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.tv_jcbd:
            case R.id.tv_jcbd1:
                activity.bj_color.setBackgroundColor(Color.parseColor("#efebe5"));
                activity.bcolor.setVisibility(View.VISIBLE);
                activity.gl_sz.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_exit:
                activity.bj_color.setBackgroundColor(Color.parseColor("#ffffff"));
                activity.bcolor.setVisibility(View.GONE);
                activity.gl_sz.setVisibility(View.GONE);
                break;
            case R.id.tv_qrjc:
                activity.bj_color.setBackgroundColor(Color.parseColor("#ffffff"));
                activity.bcolor.setVisibility(View.GONE);
                activity.re_code.setVisibility(View.GONE);
                activity.gl_sz.setVisibility(View.GONE);
                // postRequest only builds the request and adds it to the queue, and here it runs
                // off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        activity.postRequest();
                    }
                }).start();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // 交给 ViewClickAop 切面处理点击
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, joinPoint};
            aop.aroundOnClick(new myMoney2ActivitySZClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 解除
     */
    final void postRequest(){
        String url=Url.getUrl()+"bank/del";
//        构造volley请求
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                BindCode code=gson.fromJson(response,BindCode.class);
                Toast.makeText(myMoney2ActivitySZ.this, code.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map< String, String> map = new HashMap<String, String>();
                Mademd5 mademd5=new Mademd5();
                Long now= Url.getTime();
                // The signed-in user's own id and token, and the card that the caller hands in.
                UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(myMoney2ActivitySZ.this, "user", "userBean");
                String bankId = getIntent().getStringExtra("bank_id");
                //MD5生成token
                String token=Url.getToken()+userBean.getId()+userBean.getToken()+bankId+now;
                map.put("user_id", userBean.getId());
                map.put("user_token", userBean.getToken());
                map.put("bank_id", bankId);
                map.put("time", String.valueOf(now));
                map.put("token",mademd5.toMd5(token));
                return map;
            }
        };
//        添加到请求队列中
        sRequestQueue.add(stringRequest);
    }
    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23; it turns the status icons dark so they
        // show on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Passes any Throwable out of onClick unchanged without declaring it; it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
