/*
 * Shows the current user's recent visitors by posting the stored user id and token to the
 * user/getfangke endpoint, parsing the reply with Gson into FangKeBean and binding its data list
 * to a ListView through FangKeAdapter. The list is requested in onCreate and again in each
 * onStart. Item clicks are not handled directly: onItemClick packs its arguments and a join point
 * into a CallerLastItemClickClosure and hands it to ViewClickAop's around advice. That advice
 * calls back into performItemClick, which opens PSxx for the tapped visitor. The data field is the
 * state the network callback and the click path share.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.FangKeAdapter;
import com.example.administrator.hlq.bean.FangKeBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 最近访客
 *
 */
public class CallerLastActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    /**
     * Built once in the static initializer and reused as the static part of every join point that
     * onItemClick creates.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint;
    private ListView listView;
    /**
     * Replaced by each successful response, and the click position indexes into it, so it always
     * matches the list the current adapter was built from.
     */
    private List<FangKeBean.Data> data = new ArrayList<>();
    private TitleView titleView;

    static {
        initJoinPoints();
    }

    /**
     * Describes onItemClick by name, declaring class, parameter types and names, and void return,
     * so that join points can refer to it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CallerLastActivity.java", CallerLastActivity.class);
        itemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.CallerLastActivity",
                "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 82);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.last_caller);

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("最近访客");

        listView = findViewById(R.id.listview);

        requestCaller();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the visitors each time the activity becomes visible again, for example after
        // coming back from PSxx.
        requestCaller();
    }

    private void requestCaller() {
        String url = Url.getUrl()+"user/getfangke";

        // Reads the logged-in user saved in shared preferences under "user"/"userBean", and only
        // its id and token go into the request.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String user_id = userBean.getId();
        String user_token= userBean.getToken();
        String time = Url.getTime()+"";

        String token = Url.getToken();

        Map<String,String> params = new HashMap<>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);

        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                FangKeBean mBean = gson.fromJson(response.body(),FangKeBean.class);
                // Each reply replaces both the list and the adapter, and the item listener is set
                // only after the first success, so no click can arrive before data exists.
                data = mBean.getData();
                FangKeAdapter adapter = new FangKeAdapter(CallerLastActivity.this,data);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(CallerLastActivity.this);
            }
        });

    }

    // 原始的条目点击逻辑，由 ViewClickAop 切面通过 CallerLastItemClickClosure 调用
    static final void performItemClick(CallerLastActivity activity, AdapterView adapterView, View view, int i, long l,
            JoinPoint joinPoint) {
        Intent intent = new Intent(activity,PSxx.class);
        // i is the adapter position, so it indexes the list the adapter was built from; appending
        // "" turns the uid into the String extra "uid".
        intent.putExtra("uid",activity.data.get(i).getUid()+"");
        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order of this array must match what CallerLastItemClickClosure.run unpacks:
            // activity, adapter view, view, boxed position, boxed id, join point.
            Object[] state = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint};
            aop.aroundOnItemClick(new CallerLastItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the handler leaves onItemClick unchanged, because
            // rethrow throws it without wrapping.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so even checked exceptions pass
        // through; the return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
