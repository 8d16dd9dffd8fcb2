/*
 * Lets the user delete one of their bank cards from a list passed in through the launching
 * Intent's "data" extra. Tapping delete in a row, which DelBankAdapter reports through itmClick,
 * remembers that row's position and shows a confirmation overlay. The overlay's two buttons go
 * through onClick, which hands a DelBankListClickClosure to ViewClickAop's around advice, and that
 * advice then calls performClick. Confirming posts the card's bank id with an MD5 token to
 * bank/del, removes the row locally, rebuilds the adapter and broadcasts the removed position.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.DelBankAdapter;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.DelBankListBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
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
import org.aspectj.runtime.reflect.Factory;

public class DelBankList extends Activity implements DelBankAdapter.InnerLister, View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    private ListView listView;
    public List<DelBankListBean> myListData;
    /**
     * Set by itmClick and read later by performClick and bankDel; it keeps the last tapped row
     * until the next tap.
     */
    private int position;
    private TitleView titleView;
    private DelBankListBean bankListBean;
    private RelativeLayout bg;
    private TextView tv_qrjc,tv_exit;
    private LinearLayout hint;
    /**
     * Action of the broadcast sent after a confirmed delete; receivers find the removed position
     * under "data1".
     */
    public static final String action = "hahahahahahhahahahaha";

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DelBankList.java", DelBankList.class);
        // Describes onClick(View) so that each click's join point can refer to it.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.DelBankList",
                "android.view.View", "view", "", "void"), 95);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.del_banklist);

        initView();
        titleView.setTitle("管理");
        myListData=new ArrayList<>();
        // The list taken from the Intent is the same object handed to the adapter, so removing
        // from myListData removes from what the adapter shows.
        myListData= (List<DelBankListBean>) this.getIntent().getExtras().<DelBankListBean>getParcelableArrayList("data");
        initBaseAdapter();
    }

    private void initView() {
        listView=findViewById(R.id.del_banklist);
        titleView=findViewById(R.id.titleView);
        bg=findViewById(R.id.bcolor);
        hint=findViewById(R.id.gl_sz);
        tv_qrjc=findViewById(R.id.tv_qrjc);
        tv_exit=findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(this);
        tv_qrjc.setOnClickListener(this);
    }

    private void initBaseAdapter() {
        // A new adapter is built on every call, and the inner listener is set again so that rows
        // drawn after a delete still report taps.
        DelBankAdapter adapter=new DelBankAdapter(this,myListData);
        listView.setAdapter(adapter);
        adapter.setInnerLister(this);
    }

    @Override
    public void itmClick(View v) {

        // The row's tag must be an Integer holding its position; any other tag type makes this
        // cast throw ClassCastException.
        position = (Integer) v.getTag();
        switch (v.getId()){
            case R.id.del:
                bg.setVisibility(View.VISIBLE);
                hint.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 原始的点击逻辑，由 ViewClickAop 切面通过 DelBankListClickClosure 调用
    static final void performClick(DelBankList list, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.tv_exit:
                list.bg.setVisibility(View.GONE);
                list.hint.setVisibility(View.GONE);
                break;
            case R.id.tv_qrjc:
                // bankDel reads myListData.get(position) for the bank id, so it must run before
                // the remove below; reversed, it would send the next row's id, or fail on the last
                // row.
                list.bankDel();
                list.bg.setVisibility(View.GONE);
                list.hint.setVisibility(View.GONE);
                // The local removal and the broadcast happen right away and do not wait for the
                // request's reply.
                list.myListData.remove(list.position);
                list.initBaseAdapter();
                //发送广播
                Intent intent = new Intent(action);
                intent.putExtra("data1",list.position);
                list.sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order must match what DelBankListClickClosure.run unpacks: activity, clicked
            // view, join point.
            Object[] state = {this, view, joinPoint};
            aop.aroundOnClick(new DelBankListClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void bankDel(){

        String url = Url.getUrl() + "bank/del";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(DelBankList.this,"user","userBean");

        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        String bankid = myListData.get(position).getBankid();
        System.out.println("bkan_id =  " + myListData.get(position).getBankid());
        String time = Url.getTime()+"";
        String s1 = Url.getToken();
        // For example, user_id "7", user_token "abc", bankid "3" and time "100" give s2 =
        // "7abc3100", which is appended to Url.getToken().
        String s2 = user_id + user_token + bankid + time;
        String json = s1 + s2;


        Map<String,String> params = new HashMap<>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);
        params.put("bank_id",bankid);
        params.put("time",time);
        // The token is the MD5 of the shared token plus the other four values in that exact order,
        // so a change in order or values changes the signature.
        params.put("token", Url.md5(json));

        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                // The server's own message is shown, whether or not the delete succeeded there.
                Toast.makeText(DelBankList.this,bindCode.getMsg(),Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(DelBankList.this,"error",Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions from the
        // advice pass through onClick unwrapped.
        throw (T) thrown;
    }
}
