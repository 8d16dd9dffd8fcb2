/*
 * Loads the same kind of server summary as Hopage3check but with style "2", and shows the yy total
 * in tv_sum1. onCreate finds the views, shows a progress dialog and calls gyl. Its callback fills
 * MonthBillView through addData, the banner flipper through startFlipping, the totals, and a
 * GyqGxAdapter list. Clicks pass through ViewClickAop via Hopage4checkOnClickClosure, and only
 * zgy_sm opens Hopage4chech1.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.GyqGxAdapter;
import com.example.administrator.hlq.bean.GYQGxBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.monthbill.MonthBillView;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Hopage4check extends Activity implements View.OnClickListener{
    /**
     * Static description of onClick, filled by initJoinPoints when the class loads and joined with
     * each click's activity and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private MonthBillView monthBillView;
    /**
     * Index 0 holds the oldest of the five months and index 4 the current one, matching
     * mMonthArray.
     */
    private double[] mBillValues = new double[5];  //存储开销的值
    private int[] mMonthArray = new int[5];   //存储月份
    private TextView allprice;
    private TextView tv_sum;
    private ListView listView;
    /**
     * Replaced by the parsed detail rows on success, and the new adapter is built on that list.
     */
    private List<GYQGxBean.Data.Mx> mxList = new ArrayList<>();
    private Calendar cale = null;
    private ViewFlipper viewFlipper;
    private ACProgressFlower.Builder ac = null;
    private ACProgressFlower mProgressDialog;
    private TitleView titleView;//标题栏
    private TextView zgy_sm;
    private int tag = 1;
    private TextView tv_sum1;

    /**
     * Only what == 404 is handled, by closing the dialog and showing a timeout toast; any other
     * message does nothing after the base call.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what){
                case 404:
                    dismissProgressDialog();
                    Toast.makeText(getApplicationContext(),"你的网络状态似乎不太好，请求超时",Toast.LENGTH_SHORT).show();
                    break;

            }
        };
    };

    static {
        // Builds clickJoinPoint when the class loads, because every onClick needs it to make its join
        // point.
        initJoinPoints();
    }

    /**
     * initView runs before gyl because the callback writes into those views, and the dialog is
     * shown first so the callback has one to dismiss.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(Hopage4check.this);
        setContentView(R.layout.gyq_gongxi);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("找工友奖励");
        zgy_sm = findViewById(R.id.zgy_sm);
        zgy_sm.setOnClickListener(this);
        viewFlipper = findViewById(R.id.vf);
        initView();
        showProgressDialog();
        gyl();
    }

    /**
     * Closes any showing dialog, then builds a new one from a builder made once and reused.
     * Nothing is shown while finishing, and a touch outside cancels only the dialog, not the
     * request.
     */
    public void showProgressDialog() {
        dismissProgressDialog();
        if (!isFinishing()) {
            if (ac == null) {
                ac = new ACProgressFlower.Builder(this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .fadeColor(Color.DKGRAY);
            }
            ac.text("");
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }

    }
    /**
     * Dismisses only an existing, showing dialog while the activity is not finishing, so extra
     * calls do nothing.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && !this.isFinishing() && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * The list must hold at least five values, or get throws IndexOutOfBoundsException. Labels
     * count back from the current month: zero-based MONTH + 1 is this month, and the added 12
     * keeps earlier offsets non-negative. Example in January (MONTH = 0): indexes 0 to 4 get 9,
     * 10, 11, 0, 1, and the loop below turns the 0 into 12.
     */
    private void addData(List<Double> price){
        cale = Calendar.getInstance();
        mBillValues[0] = price.get(0);
        mBillValues[1] = price.get(1);
        mBillValues[2] = price.get(2);
        mBillValues[3] = price.get(3);
        mBillValues[4] = price.get(4);
        mMonthArray[4] = (1 + cale.get(Calendar.MONTH)) % 12;
        mMonthArray[3] = (0 + cale.get(Calendar.MONTH) ) % 12;
        mMonthArray[2] = (12 + cale.get(Calendar.MONTH) - 1) % 12;
        mMonthArray[1] = (12 + cale.get(Calendar.MONTH) - 2) % 12;
        mMonthArray[0] = (12 + cale.get(Calendar.MONTH) - 3) % 12;

        // A modulo result of 0 means December, so it is replaced by 12.
        for (int i = 0; i < mMonthArray.length; i++) {
            if (mMonthArray[i] == 0) {
                mMonthArray[i] = 12;
            }
        }
        monthBillView.setBillValues(mBillValues);
        monthBillView.setMonthArray(mMonthArray);

        monthBillView.invalidate();
    }
    /**
     * Unlike Hopage3check, there is no yyall field, and the yy total goes to tv_sum1 instead.
     */
    private void initView () {
        allprice = findViewById(R.id.allprice);
        tv_sum = findViewById(R.id.tv_sum);
        tv_sum1 = findViewById(R.id.tv_sum1);
        listView = findViewById(R.id.listview);
        monthBillView = findViewById(R.id.month_bill_view);
    }

    /**
     * Every click is wrapped with its join point into Hopage4checkOnClickClosure and handed to
     * ViewClickAop, which decides whether onClick_aroundBody0 runs.
     */
    @Override
    public void onClick(View view) {
        try {
            // The array order activity, view, join point must match the indexes
            // Hopage4checkOnClickClosure.run reads back.
            Hopage4checkOnClickClosure closure = new Hopage4checkOnClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)});
            ViewClickAop.aspectOf().aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }
    /**
     * Reached only when ViewClickAop proceeds; a view other than zgy_sm returns without action.
     */
    static final void onClick_aroundBody0(Hopage4check activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.zgy_sm:
                activity.startActivity(new Intent(activity, Hopage4chech1.class));
                return;
            default:
                return;
        }
    }
    /**
     * Describes this class's public onClick(View view) returning void, as a method-execution join
     * point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage4check.java", Hopage4check.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.Hopage4check", "android.view.View", "view", "", "void"), 159);
    }
    //获得工友收入
    private void gyl() {
        String url = Url.getUrl()+"work/gyl";
        // If getBeanFromSp gives null, the getId call below throws before any request is made.
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(Hopage4check.this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        Map<String,String> map = new HashMap<String,String>();
        map.put("user_id", user_id);
        map.put("user_token", user_token);
        // Style "2" separates this request from the style "1" one posted by Hopage3check.
        map.put("style", "2");
        OkGo.<String>post(url)                                             // 请求方式和请求url
                .params(map)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        System.out.println("json = "+response.body());
                        // A JsonSyntaxException is caught and a toast is shown, and tag stays 1.
                        // Any other exception thrown here leaves the callback.
                        try {
                            GYQGxBean bean = new Gson().fromJson(response.body(), GYQGxBean.class);
                            addData(bean.getData().getPictrue());
                            // The flipper is made visible and filled only when at least one banner
                            // arrives.
                            if (bean.getData().getBanner().size() > 0) {
                                viewFlipper.setVisibility(View.VISIBLE);
                                startFlipping(Hopage4check.this, viewFlipper, bean.getData().getBanner());
                            }

                            mxList = bean.getData().getMx();
                            allprice.setText(bean.getData().getAll_price());
                            String yy_all_price = bean.getData().getYy_all_price();
                            // Strings over nine characters are parsed as a long and shown in
                            // thousands using integer division: "9876543210" becomes "9876543k". A
                            // non-numeric string here throws NumberFormatException.
                            if (yy_all_price.length() > 9) {
                                tv_sum1.setText((Long.parseLong(yy_all_price) / 1000 + "k"));
                            } else {
                                tv_sum1.setText(bean.getData().getYy_all_price());
                            }
                            tv_sum.setText(bean.getData().getYy_all_rmb());
                            GyqGxAdapter adapter = new GyqGxAdapter(Hopage4check.this, mxList);
                            listView.setAdapter(adapter);
                            // Set last, so it becomes 2 only after every view above was filled
                            // without an exception.
                            tag = 2;
                        } catch (JsonSyntaxException e ) {
                            ToastHelper.showToast(getApplicationContext(),"数据加载失败，请稍后重试");
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Code -1 gets a lost-connection toast, and every other failure gets the
                        // generic load-failure toast.
                        if(response.code() == -1){
                            ToastHelper.showToast(getApplicationContext(),"您似乎已断开与互联网的连接，请检查网络设置");
                        } else {
                            ToastHelper.showToast(getApplicationContext(),"数据加载失败，请稍后重试");
                        }
                    }
                });

    }

    /**
     * Sets vertical in/out animations, then inflates one item_vf_gyl view per banner with price,
     * nickname and a Glide head image from the image base URL plus headimg. It appends the views
     * in order and starts flipping. context must be an Activity for the cast, and repeated calls
     * append more views.
     */
    public void startFlipping(final Context context, ViewFlipper viewFlipper, final List<GYQGxBean.Data.Banner> mData) {

        viewFlipper.setInAnimation(context, R.anim.vertical_in);
        viewFlipper.setOutAnimation(context, R.anim.vertical_out);

        for (int i = 0, len = mData.size(); i < len; i++) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.item_vf_gyl, null);


            ImageView imageView = view.findViewById(R.id.pic1);
            TextView tv_price = view.findViewById(R.id.price1);
            TextView textView = view.findViewById(R.id.name1);
            String price = mData.get(i).getPirce();
            tv_price.setText(mData.get(i).getPirce());


            Glide.with(context).load(Url.getImgUrl()+mData.get(i).getHeadimg()).into(imageView);
            textView.setText(mData.get(i).getNickname());
            viewFlipper.addView(view);
        }
        viewFlipper.startFlipping();

    }

    /**
     * Lets a checked Throwable be thrown without declaring it; the return type only allows "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
