/*
 * Shows two lists of recommended jobs, each loaded by its own POST request started from onCreate:
 * work/recommend_list fills mList and mListView, and work/recommend_system fills systemWork and
 * xtListView. Both requests read the signed-in user from shared preferences. The two callbacks run
 * independently, so either list may appear first. A list that comes back empty or fails to parse
 * hides its section (item1 or item2). Tapping a row in either list opens GZXQActivity with that
 * job's id, and the add button opens Hopage5check.
 */
package com.example.administrator.hlq.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.SystemTjWorkAdapter;
import com.example.administrator.hlq.adapter.TuiJianWorkAdapter;
import com.example.administrator.hlq.bean.SystemTjWork;
import com.example.administrator.hlq.bean.TuiJianToWork;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Message5Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
   private TitleView titleView;
   private ListView xtListView;
   /**
    * Replaced wholesale by the recommend_system response; onItemClick indexes into it, so it must
    * hold the same list that xtListView's adapter shows.
    */
   private List<SystemTjWork.Data> systemWork =new ArrayList<>();

    private ListView mListView;
    /**
     * Replaced by the recommend_list response before initBaseAdapter binds it; onItemClick reads
     * row positions from it.
     */
    private List<TuiJianToWork.Data> mList =new ArrayList<>();
    private LinearLayout item1;
    private LinearLayout item2;
    private Button addwork;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.news_view_recommendwork);
        titleView=findViewById(R.id.ra);
        titleView.setTitle("推荐工作");
        xtListView=findViewById(R.id.myListView);

        mListView=findViewById(R.id.listview);
        addwork=findViewById(R.id.addwork);
        addwork.setOnClickListener(this);
        item1=findViewById(R.id.item_1);
        item2=findViewById(R.id.item_2);

        // Both requests start here without waiting on each other, and neither result depends on
        // the other.
        workRecommend_list();
        systemRequest();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.addwork:
                initIntent(Hopage5check.class);
                break;
        }
    }
    /**
     * Binds whatever list mList refers to at call time, so it is called only after the response
     * has been assigned to mList.
     */
    private void initBaseAdapter() {
        TuiJianWorkAdapter adapter=new TuiJianWorkAdapter(this,mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }
    private void workRecommend_list() {
        final String url= Url.getUrl()+"work/recommend_list";
        // Expects a UserBean saved in preferences file "user" under key "userBean"; its id and
        // token are sent with both requests.
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(Message5Activity.this, "user", "userBean");
        String userid = bean.getId();
        String token = bean.getToken();
        Long aLong = Url.getTime();

        // The signature is Url.md5 of Url.getToken() followed by user id, user token and time
        // joined as strings; for example, id "12", token "ab" and time 1000 give the suffix
        // "12ab1000". The same time is also sent as "time", so the receiver can rebuild the
        // string.
        String afterToken = Url.getToken();
        String beforeToken = userid+token +aLong;
        String token2=afterToken+beforeToken;

        Map<String, String> map = new HashMap<>();
        map.put("user_id",userid);
        map.put("user_token",token);
        map.put("time", aLong+"");
        map.put("token", Url.md5(token2));

        OkGo.<String>post(url)//  这里的参数是url
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Malformed JSON shows an error toast and hides the item1 section.
                        try{
                            TuiJianToWork tuiJianToWork = new Gson().fromJson(response.body(), TuiJianToWork.class);
                            mList=tuiJianToWork.getData();
                           // Only a non-empty list gets an adapter; with zero entries mListView
                           // keeps no adapter and its section is hidden.
                           if (mList.size()>0){
                               initBaseAdapter();
                           }else {
                               item1.setVisibility(View.GONE);
                           }
                        }catch (JsonSyntaxException e){
                            item1.setVisibility(View.GONE);
                            Toast.makeText(Message5Activity.this, "error", Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures only show a toast, and item1 stays visible.
                        Toast.makeText(Message5Activity.this, "error", Toast.LENGTH_SHORT).show();
                        super.onError(response);

                    }
                });
    }
    private void systemRequest() {
        // Unlike the other request, this one sends only the user id and token, with no time or
        // signature.
        final String url= Url.getUrl()+"work/recommend_system";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(Message5Activity.this, "user", "userBean");
        String userid = bean.getId();
        String token = bean.getToken();

        Map<String, String> map = new HashMap<>();
        map.put("user_id",userid);
        map.put("user_token",token);

        OkGo.<String>post(url)//  这里的参数是url
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            SystemTjWork tuiJianToWork = new Gson().fromJson(response.body(), SystemTjWork.class);
                            systemWork=tuiJianToWork.getData();
                           // The adapter and click listener are attached here rather than in
                           // onCreate, so xtListView reacts to taps only once data has arrived.
                           if (systemWork.size()>0){
                                SystemTjWorkAdapter adapter=new SystemTjWorkAdapter(Message5Activity.this,systemWork);
                                xtListView.setAdapter(adapter);
                                xtListView.setOnItemClickListener(Message5Activity.this);
                           }else{
                               item2.setVisibility(View.GONE);
                           }
                        }catch (JsonSyntaxException e){
                            item2.setVisibility(View.GONE);
                            Toast.makeText(Message5Activity.this, "error", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // One listener serves both lists, so the tapped list's id decides which backing list
        // position i indexes.
        switch (adapterView.getId()){
            case R.id.listview:
                Intent intent=new Intent(this, GZXQActivity.class);
                // The id is turned into a string with ""+. Only this branch adds the "tag" extra,
                // so rows from the two lists reach GZXQActivity with different extras.
                intent.putExtra("id",""+mList.get(i).getId());
                intent.putExtra("tag","tag");
                startActivity(intent);
                break;
            case R.id.myListView:
                Intent intent1=new Intent(this, GZXQActivity.class);
                intent1.putExtra("id",""+systemWork.get(i).getId());
                startActivity(intent1);
                break;
        }
    }
}
