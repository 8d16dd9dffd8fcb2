/*
 * Shows the signed-in user's bill screen. It has a list of past transactions, a five-month chart
 * and this month's totals. onCreate binds the views and then starts two independent OkGo POSTs,
 * both keyed by the user id and token read from shared preferences. The bill-list response is
 * mapped into BillListBean rows in mList, which a fresh BillAdapter then shows. The chart response
 * fills mBillValues and mMonthArray through addData and redraws MonthBillView, and it also sets
 * the two total fields.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.BillAdapter;
import com.example.administrator.hlq.bean.MyFinanceBean;
import com.example.administrator.hlq.bean.PolylineBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.BillListBean;
import com.example.administrator.hlq.monthbill.MonthBillView;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMoney4Activity extends AppCompatActivity{

    private TitleView titleView;
    private TextView tv3,numprice;
     /**
      * Rows shown by the list. They are rebuilt in place on each non-empty bill response and
      * handed to BillAdapter.
      */
     private List<BillListBean> mList=new ArrayList<>();
     /**
      * Holds only the row most recently built in the response loop; each iteration replaces it
      * with a new object.
      */
     private BillListBean billListBean;
     private ListView mListView;
     private MonthBillView mMonthBillView;

    /**
     * Chart values, from index 0 for the oldest month to 4 for the current month, copied from the
     * first five numbers of the chart response.
     */
    private double mBillValues[] = new double[5];//月收支
    /**
     * Month labels from 1 to 12, matching mBillValues index by index; filled in addData.
     */
    private int mMonthArray[] = new int[5];
    private Calendar cale = null;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fragment_my_bill_quan);
        titleView=findViewById( R.id.titleView );
        titleView.setTitle( "账单" );
        // Binding the views before the requests start means numprice, tv3 and the list exist when
        // the callbacks write to them.
        initView();
        quanBillRequest();
        LineView();
    }

    private void initView() {
        mListView = findViewById(R.id.mListView);
        mMonthBillView = findViewById(R.id.month_bill_view);
        tv3=findViewById( R.id.tv3 );
        numprice=findViewById( R.id.numprice );
    }

    private void initBaseAdapter() {
        BillAdapter billAdapter=new BillAdapter( this,mList );
        mListView.setAdapter( billAdapter );
    }

    /**
     * Expects at least five numbers; with fewer, get throws IndexOutOfBoundsException.
     * Calendar.MONTH is zero-based, so adding 1 gives the current month, and each lower index
     * steps back one more month. Adding 12 keeps the remainder non-negative. In May (MONTH 4) the
     * array becomes 1,2,3,4,5.
     */
    private void addData(List<Double> mNumList){
        cale = Calendar.getInstance();
        mBillValues[0] = mNumList.get(0);
        mBillValues[1] = mNumList.get(1);
        mBillValues[2] = mNumList.get(2);
        mBillValues[3] = mNumList.get(3);
        mBillValues[4] = mNumList.get(4);

        mMonthArray[4]=(cale.get(Calendar.MONTH) + 1)%12;
        mMonthArray[3]=(cale.get(Calendar.MONTH) +12)%12;
        mMonthArray[2]=(cale.get(Calendar.MONTH) +12 - 1)%12;
        mMonthArray[1]=(cale.get(Calendar.MONTH) +12-2)%12;
        mMonthArray[0]=(cale.get(Calendar.MONTH) +12-3)%12;
        // Modulo 12 turns December into 0, and this loop puts 12 in its place. In January (MONTH
        // 0) the raw array 9,10,11,0,1 becomes 9,10,11,12,1.
        for (int i = 0; i < mMonthArray.length; i++) {
          if (mMonthArray[i]==0){
                mMonthArray[i]=12;
            }
        }
        mMonthBillView.setBillValues(mBillValues);
        mMonthBillView.setMonthArray(mMonthArray);
        // The view redraws with the arrays just set.
        mMonthBillView.invalidate();
    }
    private void quanBillRequest() {
        String loginUrl = Url.getUrl() + "finance/quan_lists";
        UserBean mUserBean= (UserBean) SavaGetData.getBeanFromSp(MyMoney4Activity.this,"user","userBean");
        String id = mUserBean.getId();
        String user_token = mUserBean.getToken();
        String time =  "" + Url.getTime();
        // The signature is the MD5 of Url.getToken() followed by the user id, user token and time
        // string. The same time value is also sent on its own, so all parts of the hash travel
        // with the request.
        String token = Url.getToken()+id+user_token+time;
        Map<String, String> map_params = new HashMap<>();

        map_params.put("user_id", id);
        map_params.put("user_token", user_token);
        map_params.put("time", time);
        map_params.put("token", Url.md5(token));

        OkGo.<String>post(loginUrl)
                .params(map_params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        System.out.println("json= "+response.body());
                        try {
                            Gson gson = new Gson();
                            MyFinanceBean mfb = gson.fromJson(response.body(),MyFinanceBean.class);
                            List<MyFinanceBean.Data> mList0=mfb.getData();
                            // An empty data list skips this block, leaving mList and the current
                            // adapter untouched so earlier rows stay visible.
                            if (mList0.size() > 0) {
                                mList.clear();
                                for (int i = 0; i < mList0.size(); i++) {
                                    // Each createtime is formatted with the pattern
                                    // yyyy-MM-dd-HH:mm:ss for the row's time text.
                                    String time= TimeFromDateUtils.fromDate("yyyy-MM-dd-HH:mm:ss",mList0.get(i).getCreatetime());
                                    billListBean=new BillListBean();
                                    billListBean.setDetail( mList0.get( i ).getDetail() );
                                    billListBean.setTime(time);
                                    billListBean.setPrice(mList0.get(i).getPrice() );
                                    billListBean.setMsg(mList0.get( i ).getMsg());
                                    billListBean.setType(mList0.get( i ).getType() );
                                    mList.add( billListBean );

                                }
                                // The adapter is set only after the loop, so the ListView reads
                                // the complete list.
                                initBaseAdapter();
                            }
                        } catch (JsonSyntaxException e) {
                            // Only malformed JSON is caught here; the list keeps whatever it held
                            // before.
                            Log.e("MyMoney4Activity", "bill list parse failed", e);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }
    private void LineView() {
        String loginUrl= Url.getUrl()+"User/picture";
        UserBean mUserBean= (UserBean) SavaGetData.getBeanFromSp(MyMoney4Activity.this,"user","userBean");
        String id=mUserBean.getId();
        String user_token=mUserBean.getToken();
        Map<String,String> map_params=new HashMap<>();
        map_params.put("user_id",id);
        map_params.put("user_token",user_token);
        // Sends the fixed type value 2 with the user credentials; unlike the bill request, no time
        // or signature is added.
        map_params.put("type","2");
        OkGo.<String>post(loginUrl)
                .params(map_params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            Gson gson = new Gson();
                            PolylineBean mfb =gson.fromJson(response.body(), PolylineBean.class);
                            // The chart is drawn from getPicture, which must hold at least five
                            // values. numprice then gets this_month and tv3 gets this_month_rmb.
                            addData(mfb.getData().getPicture());
                            numprice.setText(mfb.getData().getThis_month());
                            tv3.setText(mfb.getData().getThis_month_rmb());

                        } catch (JsonSyntaxException e) {
                            Log.e("MyMoney4Activity", "chart data parse failed", e);
                        }

                    }

                });
    }


}
