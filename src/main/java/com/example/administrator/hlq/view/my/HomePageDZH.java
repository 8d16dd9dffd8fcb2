/*
 * Shows a list of the newest workers. onCreate sets the title and sends one POST with the
 * logged-in user's id, which is read from shared preferences. The reply is parsed into
 * NewFriendCBean, and each returned entry becomes one TjrWorkListBean in mList, in the same order.
 * The raw entries stay in data, so one row position indexes both lists. The adapter is built only
 * after parsing finishes, so the list stays empty until the reply arrives, and stays empty if the
 * parse fails. Tapping a row opens PSxx for that worker, and the adapter's send button opens
 * Message2Activity for that worker's phone.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.NewFriendAdapter;
import com.example.administrator.hlq.bean.NewFriendCBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.TjrWorkListBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.message.Message2Activity;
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

/*最新工友*/
public class HomePageDZH extends Activity implements NewFriendAdapter.InnerLister, AdapterView.OnItemClickListener {
    private ListView listView;
    private TitleView titleView;
    /**
     * Holds the bean being filled during the parse loop; a new instance is made for each entry
     * before it is added to mList.
     */
    private TjrWorkListBean bean;
    private List<TjrWorkListBean> mList = new ArrayList<>();
    /**
     * Raw server entries, kept so that itmClick can read the phone number from them rather than
     * from mList.
     */
    private List<NewFriendCBean.Data> data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.select_new);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("最新工友");
        initView();
        newUserRequest();//最新工友网络请求
    }

    private void initView(){
        listView = findViewById(R.id.mListView);
    }

    //Adapter业务逻辑代码
    private void initBaseAdapter() {
        NewFriendAdapter myadapter = new NewFriendAdapter(this, mList);
        listView.setAdapter(myadapter);
        myadapter.setInnerLister(this);
        //给ListView设置Item单击事件
        listView.setOnItemClickListener(this);
    }

    private void newUserRequest() {
        String newUserUrl = Url.getUrl() + "user/getnewuser";
        // Needs a user bean stored under the user preferences and the userBean key; its id is sent
        // as user_id.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String id = userBean.getId();

        final Map<String, String> map = new HashMap<>();
        map.put("user_id", id);

        PostRequest request = OkGo.post(newUserUrl);
        request.params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("最新工友= " + response.body());
                try {
                    Gson gson = new Gson();
                    NewFriendCBean entity = gson.fromJson(response.body(), NewFriendCBean.class);
                    data = entity.getData();
                    for (int j = 0; j < entity.getData().size(); j++) {
                        bean = new TjrWorkListBean();
                        bean.setId(entity.getData().get(j).getId());
                        bean.setName(entity.getData().get(j).getNickname());
                        // The head image value from the server is appended after Url.getImgUrl()
                        // to form the avatar address.
                        bean.setImgUrl(Url.getImgUrl() + entity.getData().get(j).getHeadimg());

                        // 取前三个工种，不足三个时忽略
                        try {
                            // The loop body reads indexes 0 to 2 whatever i is, so each pass sets
                            // the same values. With two works, tvs and tvb are set, get(2) throws
                            // IndexOutOfBoundsException, the catch swallows it, and tvq stays
                            // unset. An empty work list sets nothing, and a null one throws a
                            // NullPointerException that is caught the same way.
                            for (int i = 0; i < entity.getData().get(j).getWork().size(); i++) {
                                bean.setTvs(entity.getData().get(j).getWork().get(0).getName());
                                bean.setTvb(entity.getData().get(j).getWork().get(1).getName());
                                bean.setTvq(entity.getData().get(j).getWork().get(2).getName());
                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {

                        }
                        // The bean is added whether or not the work lookup threw, so every server
                        // entry yields exactly one row.
                        mList.add(bean);
                    }
                    // Reached only after every entry has been converted; a JsonSyntaxException
                    // skips it, and then no adapter is attached.
                    initBaseAdapter();//加载了数据之后再通知适配器
                } catch (JsonSyntaxException e) {
                    Log.e("HomePageDZH", "最新工友 parse failed", e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void itmClick(View v) {
        // The adapter puts the row position in the view tag. p indexes data, which lines up with
        // mList because each entry added one bean in order.
        int p = (int) v.getTag();
        switch (v.getId()) {
            case R.id.send://发送消息
                Intent intent = new Intent(this, Message2Activity.class);
                // The chat account is the prefix hlq_ followed by the worker's phone number.
                intent.putExtra("account", "hlq_" + data.get(p).getPhone());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent in = new Intent(this, PSxx.class);
        // Passes the clicked row's id to PSxx under the uid key.
        in.putExtra("uid", mList.get(position).getId());
        startActivity(in);
    }

}
