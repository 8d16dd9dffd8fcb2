/*
 * Shows the confirm-delivery-address screen, which has three address rows, each with a delete
 * control and an edit control, and talks to the server through Volley. onCreate inflates the
 * layout and registers every clickable view with this activity. It then gets the shared request
 * queue and starts a thread that posts address/get, whose reply is only shown as a toast and
 * printed. onClick packs the activity, the view and a join point into an argument array for
 * ViewClickAop, and handleClick holds the branching by view id. A delete tap shows the bg and hint
 * overlay, confirming hides it and posts address/del on another thread, and cancelling only hides
 * it.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.example.administrator.hlq.bean.GetAddress;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.test.Person;
import com.example.administrator.hlq.utils.RequestQueueUtil;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.ndktools.javamd5.Mademd5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyAddressActivity extends BaseActivity implements View.OnClickListener{

    private TitleView titleView;
    //定义请求队列
    private RequestQueue sRequestQueue;
    private TextView end;
    private TextView tvtime;
    private TextView shouhuo_delt1;
    private TextView shouhuo_delt2;
    private TextView shouhuo_delt3;
    private TextView tv_edit1;
    private TextView tv_edit2;
    private TextView tv_edit3;
    private TextView add_dz;
    /**
     * bg and hint are switched together in every branch of handleClick: VISIBLE when any delete
     * control is tapped, GONE on either confirm or cancel.
     */
    private RelativeLayout hint;
    private RelativeLayout bg;

    //onClick 方法执行的切点信息
    private static JoinPoint.StaticPart staticPart = null;
    static {  initJoinPoints(); }
    /**
     * Runs once from the static initializer, before any instance exists, and describes
     * onClick(View) as a method-execution join point; onClick reads staticPart on every call, so
     * it must already be set.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyAddressActivity.java", MyAddressActivity.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyAddressActivity", "android.view.View", "view", "", "void"), 88);
    }

    /**
     * setContentView must come before titleView and initView look views up, and sRequestQueue must
     * be assigned before the thread starts, because postRequest1 adds its request to that queue.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.fragment_my_address_management);
        titleView=findViewById(R.id.titleView);
        titleView.setTitle("确认收货地址");
        initView();

        //创建一个请求队列
        sRequestQueue= RequestQueueUtil.getRequestQueue(this);
        // postRequest1 only builds the request and adds it to the queue, so this thread ends as
        // soon as the request is queued.
        new Thread(new Runnable() {
            @Override
            public void run() {

                postRequest1();
            }
        }).start();

    }

    /**
     * Each view given setOnClickListener(this) here has a matching case in handleClick; an id
     * registered without a case falls through that switch with no effect.
     */
    private void initView() {
        tvtime=findViewById(R.id.tvtime);
        end=findViewById(R.id.end);
        tvtime.setOnClickListener(this);
        end.setOnClickListener(this);


        shouhuo_delt1=findViewById(R.id.shouhuo_delt1);//删除
        shouhuo_delt2=findViewById(R.id.shouhuo_delt2);
        shouhuo_delt3=findViewById(R.id.shouhuo_delt3);
        shouhuo_delt1.setOnClickListener(this);
        shouhuo_delt2.setOnClickListener(this);
        shouhuo_delt3.setOnClickListener(this);
        hint=findViewById(R.id.hint);//全屏半透明布局
        bg=findViewById(R.id.bg);
        tv_edit1=findViewById(R.id.shouhuo_edit);//编辑收货地址
        tv_edit2=findViewById(R.id.shouhuo_edit2);
        tv_edit3=findViewById(R.id.shouhuo_edit3);
        tv_edit1.setOnClickListener(this);
        tv_edit2.setOnClickListener(this);
        tv_edit3.setOnClickListener(this);

        add_dz=findViewById(R.id.add);
        add_dz.setOnClickListener(this);
    }

    /**
     * Takes the activity as a parameter instead of using this, so every field is reached through
     * activity; joinPoint is received but not read in the body.
     */
    static final void handleClick(final MyAddressActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            // All three delete controls share one branch, so nothing records which row was tapped,
            // and the confirm branch sends the same request whichever row it was.
            case R.id.shouhuo_delt1:
            case R.id.shouhuo_delt2:
            case R.id.shouhuo_delt3:
                activity.bg.setVisibility(View.VISIBLE);
                activity.hint.setVisibility(View.VISIBLE);
                break;
            case R.id.tvtime://确定按键
                activity.bg.setVisibility(View.GONE);
                activity.hint.setVisibility(View.GONE);
                // The overlay is hidden first and the delete request is queued from a new thread,
                // so the prompt closes before any reply arrives.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        activity.postRequest();
                    }
                }).start();
                break;
            case R.id.end://取消按键
                activity.bg.setVisibility(View.GONE);
                activity.hint.setVisibility(View.GONE);
                break;

            case  R.id.add:
                // Uses startActivity rather than startActivityForResult, so nothing is returned to
                // this screen when the add screen closes.
                activity.startActivity(new Intent(activity,AddDzActivity1.class));
                break;
            case R.id.shouhuo_edit:
            case R.id.shouhuo_edit2:
            case R.id.shouhuo_edit3:
                // The Intent carries no extras, so the edit screen is not told which of the three
                // rows was chosen.
                activity.startActivity(new Intent(activity,AddDzExitActivity1.class));
                break;
        }

    }

    //点击事件交由 ViewClickAop 切面处理，再由闭包回调 handleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point uses this as both the executing and the target object and the clicked
            // view as its single argument, matching the signature built in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // This order must match the indexes read in MyAddressActivityOnClickClosure.run: 0
            // activity, 1 view, 2 join point.
            Object[] args = {this, view, joinPoint};
            aop.aroundOnClick(new MyAddressActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave onClick unwrapped even though
            // onClick declares none; the throw keyword only satisfies Java's flow check, since
            // rethrow never returns.
            throw rethrow(thrown);
        }
    }

    //删除地址的请求
    final void postRequest() {
        // Volley calls getParams when it builds the POST body, not when the request object is
        // created, so the time and digest are taken at send time.
        String url = Url.getUrl() + "address/del";
        //使用第一种请求方式StringRequest,直接获取String类型的json数据
        final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(s, BindCode.class);
                // Only msg is read from the parsed reply and shown, whatever the result of the
                // delete.
                Toast.makeText(MyAddressActivity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any VolleyError lands here, including an error status from the server, and
                // always shows the same message.
                Toast.makeText(MyAddressActivity.this, "删除失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                Mademd5 mademd5 = new Mademd5();
                // A new Person is created on each call, and its id and token are sent as the
                // user's credentials.
                Person person = new Person();
                String user_id = person.getId();
                String user_token = person.getToken();
                Long time = Url.getTime();
                String address_id = "3";
                String Url_token = Url.getToken();
                // The digest input is a plain concatenation with no separators, for example
                // user_id 7, user token ab, address 3 and time 1000 append 7ab31000 to the Url
                // token.
                String token = Url_token + user_id + user_token + address_id + time;

                params.put("user_id", user_id);
                params.put("user_token", user_token);
                params.put("address_id", address_id);
                // time is sent as its decimal string, the same digits that went into the digest.
                params.put("time", String.valueOf(time));
                params.put("token", mademd5.toMd5(token));
                return params;
            }
        };

        //将请求添加到请求队列中
        sRequestQueue.add(request);

    }
    //获取地址信息
    private void postRequest1() {
        // Posts to address/get in the same way as postRequest, but here the digest covers only the
        // Url token and user_id, while user_token and time are still sent as plain fields.
        String url = Url.getUrl() + "address/get";
        //使用第一种请求方式StringRequest,直接获取String类型的json数据
        final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                List<GetAddress.Data> data = new ArrayList<GetAddress.Data>();

                Gson gson = new Gson();

                GetAddress getAddress = gson.fromJson(s, GetAddress.class);

                // Only msg from the parsed GetAddress is used; no view is filled from the address
                // data, and the raw body is printed to standard output.
                Toast.makeText(MyAddressActivity.this, getAddress.getMsg(), Toast.LENGTH_SHORT).show();

                System.out.println("s==" + s);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(MyAddressActivity.this, "获取地址失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                Mademd5 mademd5 = new Mademd5();
                Person person = new Person();
                String user_id = person.getId();
                String user_token = person.getToken();
                Long time = Url.getTime();
                String Url_token = Url.getToken();
                // For user_id 7 the digest input is the Url token followed by 7.
                String token = Url_token + user_id;

                params.put("user_id", user_id);
                params.put("user_token", user_token);
                params.put("time", String.valueOf(time));
                params.put("token", mademd5.toMd5(token));

                return params;
            }
        };

        //将请求添加到请求队列中
        sRequestQueue.add(request);
    }

    /**
     * 6.0及以上状态栏设置
     */
    protected void setStatusBar() {
        // The light-status-bar flag needs API 23 (M), so below M the status bar keeps the theme's
        // colors.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            //设置状态栏中的文字及图标颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
