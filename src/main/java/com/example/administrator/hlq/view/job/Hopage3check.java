/*
 * Loads one server summary for the saved user and renders it on this screen. onCreate finds the
 * views, shows a progress dialog and calls gyl, which posts the user id, token and style "1". The
 * success callback closes the dialog and parses the body into GYQGxBean. It then hands the
 * five-value series to addData for MonthBillView, the totals to text views, the banners to
 * startFlipping and the detail rows to a GyqGxAdapter on the list. Clicks pass through
 * ViewClickAop via Hopage3checkOnClickClosure, and only the rules label opens Hopage3chech1.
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
import com.example.administrator.hlq.utils.ViewUtil;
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

public class Hopage3check extends Activity implements View.OnClickListener{
    /**
     * Static description of onClick, built once by initJoinPoints and combined with each click's
     * activity and view inside onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private MonthBillView mMonthBillView;
    /**
     * Index 0 holds the oldest of the five months and index 4 the current one, matching the labels
     * addData writes into mMonthArray.
     */
    private double[] mBillValues = new double[5];   //存储开销的值
    private int[] mMonthArray = new int[5];   //存储月份
    private TextView yyall;
    private TextView allprice;
    private ListView listview;
    private List<GYQGxBean.Data.Mx> mxList = new ArrayList<>();
    private Calendar cale = null;
    private List<Double> data ;
    private ViewFlipper viewFlipper;
    private TextView tv_sum;
    private ACProgressFlower.Builder ac = null;
    private TextView tv_guize;
    private ACProgressFlower mProgressDialog;
    private TitleView titleView;
    private int tag = 1;
    /**
     * Only a message whose what is 404 does anything: it closes the dialog and shows a timeout
     * toast; other codes are ignored after the base call.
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
     * Order matters: initView must run before gyl because the callback writes into the views it
     * finds, and the dialog is shown before the request so onSuccess or onError has one to
     * dismiss.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(Hopage3check.this);
        setContentView(R.layout.gyq_gongx);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("工友圈贡献");
        tv_guize = findViewById(R.id.tv_guize);
        tv_guize.setOnClickListener(this);
        viewFlipper = findViewById(R.id.vf);
        initView();
        showProgressDialog();
        gyl();
    }
    /**
     * Any dialog still showing is closed first, so one is never stacked on another. The builder is
     * created once and reused, but each call builds a new dialog, and nothing is shown while
     * finishing. Tapping outside cancels only the dialog, not the request.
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
     * Acts only on a dialog that exists and is showing while the activity is not finishing, so
     * repeated calls do nothing.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && !this.isFinishing() && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private void initView () {
        tv_sum = findViewById(R.id.tv_sum);
        allprice = findViewById(R.id.allprice);
        yyall = findViewById(R.id.yyall);
        mMonthBillView = findViewById(R.id.month_bill_view);
        listview = findViewById(R.id.listview);

    }
    /**
     * Copies the first five list entries, so a shorter list throws IndexOutOfBoundsException, and
     * labels them with the current month and the four before it. Calendar.MONTH is zero-based, so
     * MONTH + 1 is this month, and the added 12 keeps earlier offsets non-negative. Example in
     * February (MONTH = 1): indexes 0 to 4 get 10, 11, 0, 1, 2, and the loop turns the 0 into 12.
     */
    private void addData(List<Double> pictrue){
        cale = Calendar.getInstance();
        mBillValues[0] = pictrue.get(0);
        mBillValues[1] = pictrue.get(1);
        mBillValues[2] = pictrue.get(2);
        mBillValues[3] = pictrue.get(3);
        mBillValues[4] = pictrue.get(4);
        mMonthArray[4] = (1 + cale.get(Calendar.MONTH)) % 12;
        mMonthArray[3] = (0 + cale.get(Calendar.MONTH)) % 12;
        mMonthArray[2] = (12 + cale.get(Calendar.MONTH) - 1) % 12;
        mMonthArray[1] = (12 + cale.get(Calendar.MONTH) - 2) % 12;
        mMonthArray[0] = (12 + cale.get(Calendar.MONTH) - 3) % 12;

        // A modulo result of 0 stands for December, so labels always run from 1 to 12.
        for (int i = 0; i < mMonthArray.length; i++) {
            if (mMonthArray[i] == 0) {
                mMonthArray[i] = 12;
            }
        }
        mMonthBillView.setBillValues(mBillValues);
        mMonthBillView.setMonthArray(mMonthArray);

        mMonthBillView.invalidate();
    }
    /**
     * Runs only if ViewClickAop proceeds with the click; any view other than tv_guize does
     * nothing.
     */
    static final void onClick_aroundBody0(Hopage3check activity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.tv_guize:
                activity.startActivity(new Intent(activity,Hopage3chech1.class));
                break;
        }
    }

    /**
     * Every click is wrapped with its join point into Hopage3checkOnClickClosure and handed to
     * ViewClickAop, which decides whether onClick_aroundBody0 runs.
     */
    @Override
    public void onClick(View view) {
        try {
            // The order activity, view, join point must match the indexes that
            // Hopage3checkOnClickClosure.run casts back.
            Hopage3checkOnClickClosure closure = new Hopage3checkOnClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)});
            ViewClickAop.aspectOf().aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice leave onClick unwrapped, checked or not.
            throw rethrow(throwable);
        }
    }
    /**
     * Describes this class's onClick by name, parameter type and name, and void return, as a
     * method-execution join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage3check.java", Hopage3check.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.Hopage3check", "android.view.View", "view", "", "void"), 167);
    }

    //获得工友收入
    private void gyl() {
        String url = Url.getUrl()+"Work/gyl";
        // If getBeanFromSp returns null here, the getId call below throws NullPointerException
        // before any request is sent.
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(Hopage3check.this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        Map<String,String> map = new HashMap<String,String>();
        map.put("user_id", user_id);
        map.put("user_token", user_token);
        // Hopage4check posts the same fields with style "2".
        map.put("style", "1");
        OkGo.<String>post(url)                                             // 请求方式和请求url
                .params(map)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // tag is set before parsing, so it reads 2 even when the body then fails
                        // to parse.
                        tag = 2;
                        dismissProgressDialog();
                        System.out.println("gyl="+response.body());
                        // Only JsonSyntaxException is caught; a missing field or a non-numeric
                        // yy_all_price throws something else and leaves the screen partly filled.
                        try {
                            GYQGxBean bean = new Gson().fromJson(response.body(), GYQGxBean.class);
                            addData(bean.getData().getPictrue());
                            allprice.setText(bean.getData().getAll_price());
                            tv_sum.setText(bean.getData().getYy_all_rmb());
                            String yy_all_price = bean.getData().getYy_all_price();
                            // Strings longer than nine characters are parsed as a long and shown
                            // in thousands with integer division: "1234567890" becomes "1234567k".
                            // Shorter strings are shown as sent.
                            if (yy_all_price.length() > 9) {
                                yyall.setText((Long.parseLong(yy_all_price) / 1000 + "k"));
                            } else {
                                yyall.setText(bean.getData().getYy_all_price());
                            }
                            // The flipper becomes visible and is filled only when there is at
                            // least one banner.
                            if (bean.getData().getBanner().size() > 0) {
                                viewFlipper.setVisibility(View.VISIBLE);
                                startFlipping(Hopage3check.this, viewFlipper, bean.getData().getBanner());
                            }
                            mxList = bean.getData().getMx();
                            GyqGxAdapter adapter = new GyqGxAdapter(Hopage3check.this, mxList);
                            listview.setAdapter(adapter);
                            data = bean.getData().getPictrue();
                        }catch (JsonSyntaxException e) {
                            ViewUtil.toastError(Hopage3check.this);
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        if(response.code() == -1){
                            ToastHelper.showToast(getApplicationContext(),"您似乎已断开与互联网的连接，请检查网络设置");
                        }
                    }
                });

    }

    /**
     * Inflates one item_vf_gyl view per banner with its price, nickname and head image, loaded by
     * Glide from the image base URL plus headimg. Views are appended in list order, then automatic
     * flipping starts. context must be an Activity because it is cast for its inflater, and a
     * second call adds another set of views after the first.
     */
    public void startFlipping(final Context context, ViewFlipper viewFlipper,final List<GYQGxBean.Data.Banner> mData) {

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
     * Casting to the type parameter lets Java accept throwing a checked Throwable without
     * declaring it. The RuntimeException return type only lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
