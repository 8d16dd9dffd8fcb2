/*
 * Lists the user's collected work items and opens their detail page when one is tapped. onCreate
 * starts workLsit, a POST signed with md5(key + id + token + time). On success it replaces mylist
 * and binds a new WorkListAdapter, and only then registers the item-click listener. A tap reaches
 * onItemClick, which boxes its arguments into a join point and a
 * MyColletionActivityOnItemClickClosure for ViewClickAop.aroundOnItemClick. When the closure runs,
 * handleItemClick opens GZXQActivity with the tapped item's id.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.WorkListAdapter;
import com.example.administrator.hlq.bean.MyWorkListBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyColletionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Built once in the static block, it describes onItemClick(AdapterView, View, int, long) to
     * the click aspect.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart;

    private TitleView titleView;
    /**
     * Replaced by the response list in workLsit. handleItemClick indexes it by the tapped
     * position, so it must match what the adapter shows.
     */
    private List<MyWorkListBean.Data> mylist;
    private ListView listView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyColletionActivity.java", MyColletionActivity.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.MyColletionActivity",
                        "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fragment_my_colletion);
        // Starts empty so the field is never null before the response arrives.
        mylist = new ArrayList<>();

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("我的收藏");

        listView = findViewById(R.id.worklist);
        workLsit();
    }

    private void initBaseAdapter() {
        // A new adapter is created for each call around the current mylist. The click listener is
        // set here, so taps cannot happen before any data has loaded.
        WorkListAdapter listAdapter = new WorkListAdapter(this, mylist);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 我的工作收藏
     */
    private void workLsit() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        final String id = userBean.getId();
        String token = userBean.getToken();
        Long mTime = Url.getTime();
        String key = Url.getToken();
        // The signature string is key + user id + user token + time. Its md5 is sent as "token"
        // together with the same time.
        String s = key + id + token + mTime;

        String url = Url.getUrl() + "work/collections";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        map.put("user_token", token);
        map.put("time", mTime + "");
        map.put("token", Url.md5(s));
        PostRequest<String> request = OkGo.<String>post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("我的工作收藏= " + response.body());
                try {
                    Gson gson = new Gson();
                    MyWorkListBean fly = gson.fromJson(response.body(), MyWorkListBean.class);
                    // The response list replaces the field rather than being copied into it, which
                    // is why a new adapter is built right after.
                    mylist = fly.getData();
                    initBaseAdapter();
                } catch (JsonSyntaxException jsonSyntaxException) {
                    // Malformed JSON shows a generic error toast and leaves the list as it was.
                    ViewUtil.toastError(MyColletionActivity.this);
                }
            }

            @Override
            public void onError(Response<String> response) {
                    super.onError(response);
            }
        });

    }

    /**
     * i is the tapped row's position in mylist. The item id is turned into a String before it is
     * passed to GZXQActivity under "id".
     */
    static final void handleItemClick(MyColletionActivity activity, AdapterView<?> adapterView, View view, int i, long l,
            JoinPoint point) {
        Intent intent = new Intent(activity, GZXQActivity.class);
        intent.putExtra("id", activity.mylist.get(i).getId() + "");
        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click is passed through ViewClickAop, which decides whether handleItemClick runs
        try {
            // Join point arguments must be Objects, so the int position and the long row id are
            // boxed with Conversions.
            JoinPoint point = Factory.makeJP(onItemClickStaticPart, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order here is the state layout that MyColletionActivityOnItemClickClosure.run
            // reads: activity, adapter view, view, position, row id, join point.
            Object[] args = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
            aop.aroundOnItemClick(new MyColletionActivityOnItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
