/*
 * Shows the wallet screen: the current balance and four entry rows for bank cards, codes, bills
 * and withdrawal. The balance is fetched by an OkGo POST in onCreate and again on every onRestart,
 * and it is kept only as the text of no_img. A click goes through onClick, which wraps the call in
 * an AspectJ join point and hands a closure to ViewClickAop. When the aspect proceeds, the closure
 * runs onClick_aroundBody0, which routes by view id. The withdrawal branch reads the balance back
 * from no_img.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.FinanceBalance;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.RequestQueueUtil;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 钱包
 */

public class MyMoneyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance; each click pairs it with
     * the current activity and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private TitleView titleView;
    private LinearLayout money_bank,money_code,money_tx,moeny_bill;
    private RequestQueue requestQueue;
    /**
     * Holds the balance text, which the withdrawal click reads back as the amount.
     */
    private TextView no_img;

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any click can reach
        // onClick.
        initJoinPoints();
    }

    // Static join point describing onClick, handed to the click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("MyMoneyActivity.java", MyMoneyActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyMoneyActivity",
                        "android.view.View", "view", "", "void"), 78);
    }

    @Override
    protected boolean enableInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_money);
        initView();
        titleView=findViewById(R.id.titleView);
        titleView.setTitle("我的钱包");
        requestQueue = RequestQueueUtil.getRequestQueue(this);//请求队列
        requestFinance();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the balance request, so the shown balance is read again each time the activity
        // returns to the foreground.
        requestFinance();
    }

    private void initView() {
        no_img=findViewById(R.id.no_img);
        money_tx=findViewById(R.id.money_tx);
        money_bank=findViewById(R.id.money_bank);
        money_code=findViewById(R.id.money_code);
        moeny_bill=findViewById(R.id.money_bill);
        // All four rows share this activity as listener; onClick_aroundBody0 tells them apart by
        // view id.
        money_tx.setOnClickListener(this);
        money_bank.setOnClickListener(this);
        money_code.setOnClickListener(this);
        moeny_bill.setOnClickListener(this);
    }

    /**
     * The actual click handling. It runs only through MyMoneyActivityOnClickClosure, never directly
     * from onClick.
     */
    static final void onClick_aroundBody0(MyMoneyActivity activity, View v, JoinPoint point) {
            switch (v.getId()) {
                case R.id.money_bank:
                    activity.initIntent(BankMsgList.class);
                    break;
                case R.id.money_bill:
                    activity.initIntent(MyMoney4Activity.class);
                    break;
                case R.id.money_code:
                    activity.initIntent(MyMoney3Activity.class);
                    break;
                case R.id.money_tx:
                    //转跳到提现页面
                    if (activity.no_img.getText().toString().equals("0")) {
                        ToastHelper.showToast(activity, "余额不足，无法提现");
                    } else {
                        // The test above compares the text exactly with "0", so only a balance
                        // shown as that text is blocked. Any other text is forwarded as the price
                        // extra.
                        Intent intent = new Intent(activity, MyMoney1Activity.class);
                        intent.putExtra("price", "" + activity.no_img.getText().toString());
                        activity.startActivity(intent);
                    }
                    break;

            }
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this activity as both this and target, and the clicked view
            // as the argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order {this, v, point} must match the casts in MyMoneyActivityOnClickClosure.run.
            Object[] state = {this, v, point};
            // The aspect receives the closure and decides whether the routing in
            // onClick_aroundBody0 runs for this click.
            aop.aroundOnClick(new MyMoneyActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // onClick cannot declare checked exceptions, so rethrow passes any throwable from the
            // aspect out unchanged.
            throw rethrow(t);
        }
    }

    private void requestFinance() {
        String Url2 = Url.getUrl() + "finance/balance";
        UserBean mUserBean = (UserBean) SavaGetData.getBeanFromSp(MyMoneyActivity.this, "user", "userBean");
        String user_id = mUserBean.getId();
        String user_token = mUserBean.getToken();


        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("user_id", user_id);
        mapRequest.put("user_token", user_token);
        // Only the user id and token are sent, with no time or signature.
        OkGo.<String>post(Url2)
                .params(mapRequest)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            // A parse error or missing data throws one of the two caught
                            // exceptions. Both are swallowed, so the previous balance text stays
                            // in place.
                            FinanceBalance fb = gson.fromJson(response.body(), FinanceBalance.class);
                            String money=fb.getData().getMoney();
                            no_img.setText(money);

                        } catch (JsonSyntaxException | NullPointerException e) {
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }

    // Rethrows any throwable from the aspect unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and never checked, so the original throwable
        // propagates as it is. The RuntimeException return type is never produced and only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }

}
