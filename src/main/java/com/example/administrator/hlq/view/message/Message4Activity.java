/*
 * Shows the new friends list. onCreate posts the saved user's id and token to the
 * User/getnewfriends path with a NewFriendCallback, which replaces mData, installs the adapter and
 * sets NewFriendItemClickListener for item taps. As the adapter's InnerLister, itmClick handles
 * the send button in a row and opens Message2Activity for that friend. mData and msgListView are
 * package-private so the callback and listener can reach them.
 */
package com.example.administrator.hlq.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.MsgNewFriendAdapter;
import com.example.administrator.hlq.bean.MsgNewFriend;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*新的朋友*/
public class Message4Activity extends BaseActivity implements MsgNewFriendAdapter.InnerLister {
    private TitleView titleView;
     /**
      * Stays empty until a reply arrives, and is then replaced by the callback's list, which both
      * the adapter and item clicks index.
      */
     List<MsgNewFriend.Data> mData = new ArrayList<>();
    ListView msgListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);// 设置状态栏颜色
        setContentView(R.layout.news_view_newfriend);
        msgListView = findViewById(R.id.msgListView);
        newFriend();
        titleView = findViewById(R.id.ra);
        titleView.setTitle("新的朋友");

    }
    private void newFriend(){
        String URL = Url.getUrl() + "User/getnewfriends";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user" ,"userBean");
        String userId = userBean.getId();
        String userToken = userBean.getToken();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("user_token", userToken);
        OkGo.<String> post(URL).params(params).execute(new NewFriendCallback(this));
    }


    @Override
    public void itmClick(View view){
        // Expects the clicked view's tag to hold its row position as an Integer.
        int position = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.send:
                Intent intent = new Intent(getApplicationContext(), Message2Activity.class);
                // A phone value of 123, for example, gives the account extra "hlq_123".
                intent.putExtra("account", "hlq_" + mData.get(position).getPhone());
                startActivity(intent);
                break;
        }
    }


}
