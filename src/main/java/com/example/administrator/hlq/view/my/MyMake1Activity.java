/*
 * Shows the user's 圈币 balance and lets them exchange it through a server request. onCreate binds
 * the views and calls financeBalance, whose reply fills quanbi and then starts getExchange, which
 * divides that balance by a server rate and shows the result in tv_money. A tap on btok goes
 * through onClick, which passes the click to the ViewClickAop aspect together with a join point
 * built from clickJoinPoint. The click body in onClick_aroundBody0 reads quanbi back and calls
 * ExchangeRequest when the balance is at least 100. Both signed requests read the stored UserBean
 * and sign with the same md5 scheme.
 */
package com.example.administrator.hlq.view.my;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.ExchangeBean;
import com.example.administrator.hlq.bean.FinanceBalance;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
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
 * 兑换圈币
 */
public class MyMake1Activity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Static description of onClick, built once by initJoinPoints and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private Button btok;

    private TitleView titleView;
    /**
     * quanbi also serves as the balance store: onClick_aroundBody0 parses its text as an int, so
     * it must hold a plain integer string by the time btok is tapped.
     */
    private TextView quanbi,tv_money;
    private EditText et_price;

    static {
        // This must run before any click, since onClick passes clickJoinPoint to Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Describes onClick (public, one View parameter, void return) to the AspectJ runtime so each
     * click can be wrapped in a join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyMake1Activity.java", MyMake1Activity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyMake1Activity",
                        "android.view.View", "view", "", "void"), 132);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.fragment_my_money_changing);

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("兑换圈币");

        btok = findViewById(R.id.btok);
        btok.setOnClickListener(this);

        quanbi = findViewById(R.id.quanbi);
        tv_money = findViewById(R.id.tv_money);

        et_price = findViewById(R.id.et_price);

        // Starts the balance-then-rate request chain; the views it fills are bound above, so this
        // call has to come last.
        financeBalance();
    }

    /**
     * Submits the amount typed in et_price for exchange; on a code-200 reply the activity closes,
     * otherwise it stays open with the server message shown.
     */
    private void ExchangeRequest() {
        final String url = Url.getUrl()+"finance/exchange";
        // Reads the logged-in user saved under the user/userBean keys; if this yields null, the
        // next line throws NullPointerException.
        final UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        final String user_id = bean.getId();
        final String user_token = bean.getToken();
        final String time = Url.getTime()+"";
        // Signature input is the app token, user id, user token and timestamp concatenated in that
        // order, then md5-hashed into the token param.
        final String sb = Url.getToken()+user_id+user_token+time;

        Map<String,String> params = new HashMap<String,String>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);
        // Sent as raw text; the only check before sending is the balance check in the click
        // handler.
        params.put("price",et_price.getText().toString());
        params.put("time",time);
        params.put("token",Url.md5(sb));

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        // BindCode carries both the message toasted below and the status code that
                        // decides whether to close.
                        BindCode bindCode = new Gson().fromJson(body,BindCode.class);
                        Toast.makeText(MyMake1Activity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                        if(bindCode.getCode()==200){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures end here with a generic toast, and the activity
                        // stays open.
                        Toast.makeText(MyMake1Activity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the balance with the same signed parameters as ExchangeRequest minus price, shows it
     * in quanbi and passes it on to getExchange.
     */
    private void financeBalance() {
        final String url = Url.getUrl()+"finance/balance";
        final UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        final String user_id = bean.getId();
        final String user_token = bean.getToken();
        final String time = Url.getTime()+"";
        final String sb = Url.getToken()+user_id+user_token+time;

        Map<String,String> params = new HashMap<String,String>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);
        params.put("time",time);
        params.put("token",Url.md5(sb));

        System.out.println("params="+params.toString());

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        System.out.println("quanbi= "+body);

                        // A malformed body or a missing data object is swallowed, leaving quanbi
                        // and tv_money as laid out and skipping getExchange.
                        try {
                            FinanceBalance financeBalance = new Gson().fromJson(body,FinanceBalance.class);

                            quanbi.setText(financeBalance.getData().getPrice());

                            // getExchange runs only once the balance is known, since it needs that
                            // balance to compute the money figure.
                            getExchange(financeBalance.getData().getPrice());

                        } catch (JsonSyntaxException e) {
                        }catch (NullPointerException e){

                        }
                    }
                });
    }

    /**
     * The API check keeps the light-icon flag, which needs API 23, from being set on older
     * devices.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.beijin));
            //使状态栏白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Click body reached through the aspect; it is static, so the activity comes in as a
     * parameter.
     */
    static final void onClick_aroundBody0(MyMake1Activity activity, View view, JoinPoint point) {
        switch (view.getId()){
            case R.id.btok:
                // Balances under 100 are refused locally without a request: 99 shows the toast,
                // 100 sends ExchangeRequest.
                if(Integer.parseInt(activity.quanbi.getText().toString())<100){
                    ToastHelper.showToast(activity.getApplicationContext(),"圈币不足，无法转换");
                }else{
                    //兑换
                    activity.ExchangeRequest();
                }
                break;
        }
    }

    // 点击事件交给 ViewClickAop 切面处理
    @Override
    public void onClick(View view) {
        try {
            // Binds the static click description to this activity as target and this view as
            // argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            // The closure packs activity, view and join point and hands them to ViewClickAop's
            // around advice.
            aop.aroundOnClick(new MyMake1ActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }


    /**
     * Fetches the exchange rate with a plain unsigned request and shows num divided by it.
     */
    private void getExchange(final String num) {
        final String url = Url.getUrl()+"info/exchange";

        OkGo.<String>post(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        System.out.println("info/exchange= "+body);
                        System.out.println("num= "+num);

                        try {
                            ExchangeBean exchangeBean = new Gson().fromJson(body,ExchangeBean.class);
                            int quanbi = Integer.valueOf(num);
                            int exchange = Integer.valueOf(exchangeBean.getData().getExchange());
                            // Integer division drops the remainder: 250 coins at a rate of 100
                            // shows 2; a rate of 0 throws ArithmeticException, caught below, so
                            // tv_money keeps its old text.
                            int moeny= quanbi/exchange;

                            tv_money.setText(""+moeny);

                        } catch (JsonSyntaxException e) {
                        } catch (NumberFormatException e) {
                        } catch (NullPointerException e) {
                        } catch (ArithmeticException e) {
                        }
                    }
                });

    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
