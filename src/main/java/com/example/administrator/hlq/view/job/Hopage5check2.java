/*
 * Lists the server's jobs of one type and opens a detail screen when a job is tapped. onCreate
 * sets up the list and calls workListsWith. That method posts the user's id and token, the "type"
 * extra, a timestamp and an MD5 signature; on success the parsed list fills both the data field
 * and a JobSelectAdapter. Taps go through onItemClick, which wraps its arguments in a
 * Hopage5check2OnItemClickClosure for ViewClickAop's around advice. The closure then calls
 * onItemClick_aroundBody0, which reads data at the tapped position.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.JobSelectAdapter;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.WorkSelectBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

public class Hopage5check2 extends Activity implements AdapterView.OnItemClickListener {

    private TitleView titleView;

    /**
     * Starts empty and is replaced by the server's list in onSuccess; onItemClick_aroundBody0
     * indexes it by the list position of the tapped row.
     */
    private List<WorkSelectBean.Data> data = new ArrayList<>();
    private ListView listView;
    private String type;

    /**
     * Built once by initJoinPoints from the static block, so it is ready before any item tap.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check2.java", Hopage5check2.class);
        // The signature describes the public void onItemClick(AdapterView, View, int, long) of
        // this class, with the parameter names given in the same order.
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.Hopage5check2", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 104);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(Hopage5check2.this);
        setContentView(R.layout.ss_resultant);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("搜索结果");
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        //输入法默认隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Runs on every onCreate, so a recreated activity fetches the list from the server again.
        workListsWith();
    }

    private void workListsWith() {
        String url = Url.getUrl() + "work/lists_with_type";
        UserBean users = (UserBean) SavaGetData.getBeanFromSp(Hopage5check2.this, "user", "userBean");
        String userId = users.getId();
        String token = users.getToken();
        Intent intent = getIntent();
        // Sent as work_name; this is the type that Hopage5check1 put into the intent.
        String workName = intent.getStringExtra("type");

        Long time = Url.getTime();

        // The signature input is Url.getToken(), the user id, the user token and the time, joined
        // in that order. Its MD5 goes out as "token", and the same time value is also sent as
        // "time".
        String tokenmd5 = Url.getToken() + userId + token + time;

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_token", token);
        map.put("work_name", workName);
        map.put("time", time + "");
        map.put("token", Url.md5(tokenmd5));
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            WorkSelectBean workSelectBean = gson.fromJson(response.body(), WorkSelectBean.class);
                            // data is set here so that item taps can look up the tapped row by its
                            // position.
                            data = workSelectBean.getData();
                            JobSelectAdapter jobSelectAdapter = new JobSelectAdapter(Hopage5check2.this, workSelectBean.getData());
                            listView.setAdapter(jobSelectAdapter);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ViewUtil.toastError(Hopage5check2.this);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(Hopage5check2.this, "error", Toast.LENGTH_SHORT).show();
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends the tapped job's id to GZXQActivity as the string extra "id"; for example, tapping the
     * third row reads data.get(2).
     */
    static final void onItemClick_aroundBody0(Hopage5check2 activity, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, GZXQActivity.class);
        intent.putExtra("id", activity.data.get(position).getId() + "");
        activity.startActivity(intent);
    }

    // 点击事件交给 ViewClickAop 处理，再回调 onItemClick_aroundBody0
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position and id are boxed with Conversions because the join point and the closure
            // carry their arguments as Objects.
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            // The array order this, parent, view, position, id, join point must match indices 0 to
            // 5 as read in Hopage5check2OnItemClickClosure.run.
            ViewClickAop.aspectOf().aroundOnItemClick(new Hopage5check2OnItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, passes on unchanged.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast rethrows the original throwable; the return type exists only so
        // callers can write throw.
        throw (T) throwable;
    }
}
