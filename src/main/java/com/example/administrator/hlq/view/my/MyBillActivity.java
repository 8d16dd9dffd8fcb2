/*
 * Shows the user's bill page, which has a list of finance records and a five-month chart. onCreate
 * looks up the views and then starts two independent POST requests. financeRequest refills mList
 * and the BillAdapter. LineView passes five values to addData for the chart and fills two text
 * views. A pull-down refresh repeats financeRequest. A pull-up raises pagesize by 10 and asks
 * again from page 0, so each load replaces the whole list. Every finance outcome ends both refresh
 * indicators.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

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
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing IRefreshListener routes pull-down and pull-up gestures from the
 * RefreshRelativeLayout to onPositiveRefresh and onNegativeRefresh.
 */
public class MyBillActivity extends BaseActivity implements IRefreshListener {

    private TitleView titleView;
    private ListView mListView;
    private BillAdapter mAdapter;
    /**
     * The same list instance stays bound to BillAdapter. financeRequest clears and refills it in
     * place, so notifyDataSetChanged is enough to show new rows.
     */
    private List<BillListBean> mList = new ArrayList<BillListBean>();
    private BillListBean billListBean;
    private MonthBillView mMonthBillView;
    /**
     * Chart values in month order, where index 4 is the current month and index 0 is four months
     * earlier. They are copied index for index from the server list.
     */
    private double mBillValues[] = new double[5];
    private RefreshRelativeLayout mRefreshRelativeLayout;
    /**
     * Month labels from 1 to 12 that line up with mBillValues by index. addData computes them.
     */
    private int[] mMonthArray = new int[5];
    private Calendar cale = null;
    /**
     * Sent as the request limit. Each pull-up adds 10, so 10, 20, 30 and so on.
     */
    private int pagesize = 10;
    private TextView tv3;
    private TextView numprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fragment_my_bill);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("账单");

        // The views must be looked up before either request starts, because both callbacks write
        // to these fields.
        initView();

        financeRequest();
        LineView();

    }

    private void initView() {
        mListView = findViewById(R.id.mListView);
        mMonthBillView = findViewById(R.id.month_bill_view);
        tv3 = findViewById(R.id.tv3);
        numprice = findViewById(R.id.numprice);
        mRefreshRelativeLayout = (RefreshRelativeLayout) this.
                findViewById(R.id.mybill_rerefreshrelativelayout);

        mRefreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));
        mRefreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));
        mRefreshRelativeLayout.setNegativeOverlayUsed(false);
        mRefreshRelativeLayout.setPositiveOverlayUsed(false);
        // The negative (pull-up) gesture is enabled and acts as "load more" through
        // onNegativeRefresh.
        mRefreshRelativeLayout.setNegativeEnable(true);
        mRefreshRelativeLayout.addRefreshListener(this);

    }

    /**
     * The list must hold at least five entries, or get(4) throws. Entries after the fifth are
     * ignored.
     */
    private void addData(List<Double> pictureBeen) {
        cale = Calendar.getInstance();
        mBillValues[0] = pictureBeen.get(0);
        mBillValues[1] = pictureBeen.get(1);
        mBillValues[2] = pictureBeen.get(2);
        mBillValues[3] = pictureBeen.get(3);
        mBillValues[4] = pictureBeen.get(4);
        // Calendar.MONTH is 0-based, so adding 1 gives the current month. Index 3 is the previous
        // month, and so on back to index 0. For April (MONTH 3) the results are 4, 3, 2, 1 and 0.
        mMonthArray[4] = (1+cale.get(Calendar.MONTH)) % 12;
        mMonthArray[3] = (12+cale.get(Calendar.MONTH)) % 12;

        mMonthArray[2] = (12+cale.get(Calendar.MONTH)-1) % 12;

        mMonthArray[1] = (12+cale.get(Calendar.MONTH)-2) % 12;

        mMonthArray[0] = (12+cale.get(Calendar.MONTH)-3) % 12;

        // The % 12 turns December into 0. This loop maps it back to 12, so the April example ends
        // with index 0 as 12. For January the values are 1, 12, 11, 10, 9.
        for (int i = 0; i < mMonthArray.length; i++) {
            if (mMonthArray[i] == 0) {
                mMonthArray[i] = 12;
            }
        }
        mMonthBillView.setBillValues(mBillValues);
        mMonthBillView.setMonthArray(mMonthArray);
        // Forces the chart to redraw with the new values and labels.
        mMonthBillView.invalidate();
    }

    /**
     * 我的账单（收支页面）
     */
    private void financeRequest() {
        // The request is signed with token = md5(key + id + user token + time), and the same time
        // value is sent alongside it.
        String url = Url.getUrl() + "finance/lists";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        final String id = userBean.getId();
        String token = userBean.getToken();
        String key = Url.getToken();
        String time = Url.getTime() + "";
        String s = key + id + token + time;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        map.put("user_token", token);
        // The page is always 0 and only the limit grows, so "load more" fetches all rows again
        // from the start.
        map.put("page", "0");
        map.put("limit", pagesize + "");
        map.put("type", "1");
        map.put("time", time);
        map.put("token", Url.md5(s));
        System.out.println("idid = " + id);
        PostRequest<String> request = OkGo.<String>post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("json= " + response.body());
                Log.e("json", response.body());

                Gson gson = new Gson();
                MyFinanceBean fly = null;
                // Malformed JSON is swallowed and leaves fly null, which the next check handles
                // the same way as missing data.
                try {
                    fly = gson.fromJson(response.body(), MyFinanceBean.class);
                } catch (JsonSyntaxException jsonSyntaxException) {
                }
                if (fly == null || fly.getData() == null) {
                    // Both refreshers are ended even on the early return, so whichever gesture
                    // started the request stops spinning.
                    mRefreshRelativeLayout.positiveRefreshComplete();
                    mRefreshRelativeLayout.negativeRefreshComplete();
                    return;
                }
                List<MyFinanceBean.Data> list = fly.getData();
                // The old rows are dropped before the new ones are added, because each response
                // holds the full list up to the current limit.
                mList.clear();
                for (int i = 0; i < list.size(); i++) {
                    // createtime is formatted as, for example, "2020.01.31 - 08:05:09" before it
                    // is stored for display.
                    String time = TimeFromDateUtils.fromDate("yyyy.MM.dd - HH:mm:ss", list.get(i).getCreatetime());
                    billListBean = new BillListBean();
                    billListBean.setDetail(list.get(i).getDetail());
                    billListBean.setTime(time);
                    billListBean.setPrice(list.get(i).getPrice());
                    billListBean.setMsg(list.get(i).getMsg());
                    billListBean.setType(list.get(i).getType());
                    billListBean.setId(list.get(i).getId());
                    billListBean.setStyle(list.get(i).getStyle());

                    mList.add(billListBean);
                }
                // The adapter is created on the first response. Later responses only notify it.
                initBaseAdapter();
                mRefreshRelativeLayout.positiveRefreshComplete();
                mRefreshRelativeLayout.negativeRefreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network errors also end both refreshers so the gesture UI does not hang.
                mRefreshRelativeLayout.positiveRefreshComplete();
                mRefreshRelativeLayout.negativeRefreshComplete();
            }
        });
    }

    //月账单
    private void LineView() {
        // Unlike financeRequest, this request sends no time or signed token, only the user id, the
        // user token and the type.
        String url = Url.getUrl() + "User/picture";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId());
        map.put("user_token", userBean.getToken());
        map.put("type", "1");
        PostRequest<String> request = OkGo.<String>post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    PolylineBean polylineBean = gson.fromJson(response.body(), PolylineBean.class);
                    // A null bean or null data leaves the chart and text views untouched.
                    if (polylineBean == null || polylineBean.getData() == null) {
                        return;
                    }
                    addData(polylineBean.getData().getPicture());

                    numprice.setText(polylineBean.getData().getThis_month());
                    tv3.setText(polylineBean.getData().getThis_month_rmb());

                } catch (JsonSyntaxException jsonSyntaxException) {

                }

            }
        });

    }

    private void initBaseAdapter() {
        // The adapter is built once around mList. Later calls just notify it, because mList is
        // changed in place.
        if (mAdapter == null) {
            mAdapter = new BillAdapter(MyBillActivity.this, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onPositiveRefresh() {
        //下拉刷新的时候会询问你，需不需要刷新
        financeRequest();
    }


    @Override
    public void onNegativeRefresh() {
        // The larger limit is kept for later pull-downs too, so a refresh after loading more still
        // fetches the enlarged count.
        pagesize += 10;
        financeRequest();
    }

}
