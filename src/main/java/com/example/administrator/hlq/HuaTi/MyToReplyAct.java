/*
 * Shows the replies addressed to the signed-in user and lets the user answer one of them. onCreate
 * loads the saved user and calls getReply, whose ReplyCallback fills mData and attaches a
 * ReplyAdapter. Tapping a row's reply view runs ReplyClickListener, which writes the record id,
 * tuid and first id into this activity's fields and opens the input bar. The send view then calls
 * leave, which posts those fields with the typed text. The fields are package-visible because
 * those helper classes read and write them directly.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hlq.HuaTi.beanht.ReplyMeToBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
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

public class MyToReplyAct extends BaseActivity {

    @BindView(R.id.ra)
    TitleView ra;
    private UserBean userBean;
    /**
     * Backing list shared with ReplyAdapter and ReplyItemClickListener; ReplyCallback appends to
     * it, and item positions index straight into it.
     */
    List<ReplyMeToBean.DataBean>mData=new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CommonAdapter<ReplyMeToBean.DataBean> adapter;
    Context context;
    @BindView(R.id.et_conment)
    EditText etConment;
    @BindView(R.id.fas)
    TextView fas;
    /**
     * Values for the next comment, null until a row's reply view is tapped and
     * ReplyClickListener.handleClick fills them.
     */
    String  id,tuid,firstid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.act_reply_to_my);
        // Binding must come before any use of ra, recyclerView or the other bound views, which
        // stay null until then.
        ButterKnife.bind(this);
        ra.setTitle("回复我的");
        context=this;
        // The stored user supplies the id and token sent with both requests.
        userBean= (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The request runs asynchronously, and the adapter is set only when ReplyCallback gets a
        // 200 response, so the list stays empty until then.
        getReply();

    }

    private void getReply() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", ""+userBean.getId());
        params.put("user_token",userBean.getToken());
        OkGo.<String>post("http://www.topics.example/api/Huati/replies")
                .params(params)
                .execute(new ReplyCallback(this));

    }

    private void leave() {
        Map<String, String> params = new HashMap<>();
        // The check runs before any parameter is sent, so empty text makes no request; text of
        // only spaces is not empty to TextUtils.isEmpty and is sent.
        if (TextUtils.isEmpty(etConment.getText().toString())) {
            Toast.makeText(context, "留言内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("user_id", ""+userBean.getId());
        params.put("user_token",userBean.getToken());
        params.put("record_id",id);
        // A missing tuid or first id goes out as "0", for example when tuid is null or "".
        if (TextUtils.isEmpty(tuid)){
            params.put("tuid","0");
        }else {
            params.put("tuid",tuid);
        }
        if (TextUtils.isEmpty(firstid)){
            params.put("first_id","0");
        }else {
            params.put("first_id",firstid);
        }

        params.put("content", etConment.getText().toString());
        OkGo.<String>post("http://www.topics.example/api/Huati/add_comment")

                .params(params)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                        System.out.println("留言= "+response.body());
                        // On 200 the input bar is hidden, the keyboard closed and the text cleared
                        // for the next reply; any other code only shows the server's message.
                        if (bindCode.getCode()==200){
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                            raEt.setVisibility(View.GONE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etConment.getWindowToken(), 0); //强制隐藏键盘
                            etConment.setText("");
                        }
                        else {
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    /**
     * MyToReplyAct_ViewBinding attaches this to the fas view and forwards debounced clicks here.
     */
    @OnClick(R.id.fas)
    public void onClick() {
        leave();
    }

    @BindView(R.id.ra_et)
    RelativeLayout raEt;
}
