/*
 * Lets a user file a leave request: a reason, a leave type picked from a list fetched from the
 * server, and start and end times picked on a bottom wheel dialog. Tapping the leave-type row
 * calls leaveTypeClick, which shows the selection panel and requests the types with OkGo; the list
 * is filled once the JSON arrives. Clicks on the submit button, the time fields and the "www" view
 * go through onClick, which passes them to the ViewClickAop around advice, and onClickImpl then
 * acts on the view id. postRequest checks that each field is filled, posts the request and clears
 * the form when the server answers with code 200. Touching ra_all hides the panel again.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.LeaveTypeAdapter;
import com.example.administrator.hlq.adapter.NumericWheelAdapter;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.LeaveTypeBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.utils.WheelView;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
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

public class Hopage2check extends Activity implements View.OnClickListener, View.OnTouchListener{

    /**
     * Built once by the static block before any click can happen, then reused for every call to
     * onClick.
     */
    private static JoinPoint.StaticPart onClickPoint = null;
    RelativeLayout bg;
    private TitleView titleView;
    private ListView listTpye;
    private Button btok;
    private TextView textView1;
    private LayoutInflater inflater = null;
    TextView leavetype,timeSlice;
    private LeaveTypeBean leaveTypeBean;
    /**
     * mList collects a bean for every entry of every response; newmList is what the adapter shows
     * and gets only beans it does not already contain.
     */
    private List<LeaveTypeBean> mList;
    private List<LeaveTypeBean> newmList;
    // The kinds of leave as the server sent them, in the list's order, and the id of the one picked.
    List<com.example.administrator.hlq.bean.LeaveTypeBean.Data> leaveTypes;
    String cateId;
    TextView etstarttime,etendtime;
    RelativeLayout sele;
    private EditText etmsg;
    private String companyId;
    private RelativeLayout ra_all;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick for the ViewClickAop advice
    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage2check.java", Hopage2check.class);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.Hopage2check",
                        "android.view.View", "v", "", "void"), 408);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shen_qing);
        BarUtils.setStatusBar(this);
        initView();

        // Read from the launching intent; the "www" click passes this value on to Hopage2check1.
        companyId = getIntent().getStringExtra("companyId");
        System.out.println("cpmpantId= "+companyId);

        mList = new ArrayList<LeaveTypeBean>();
        newmList = new ArrayList<LeaveTypeBean>();
        leaveTypeBean = new LeaveTypeBean();

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("申请");


        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

    }
    /**
     * 根据年月获取当月天数
     */
    private int getDay(int year, int month) {
        // A year divisible by 4 counts as a leap year. For example, year 2024 with month 2 gives
        // 29 and year 2023 gives 28; months 4, 6, 9 and 11 fall to the default of 30.
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    WheelView year;
    WheelView month;
    WheelView day;
    WheelView hour;
    WheelView mins;

    private void initYear() {
        // The wheel starts at 1950, so a wheel index is the year minus 1950.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this,
                1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    private void initMonth() {
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this,
                1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    private void initDay(int year, int month) {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,
                1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);

    }

    private void initHour() {

        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(this, 0, 23, "%02d");
        numericWheelAdapter3.setLabel(" 时");
        hour.setViewAdapter(numericWheelAdapter3);
        hour.setCyclic(true);

    }

    private void initMins() {
        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(this, 0, 59, "%02d");
        numericWheelAdapter4.setLabel(" 分");
        mins.setViewAdapter(numericWheelAdapter4);
        mins.setCyclic(true);
    }

    private void showDateAndTime() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMins = calendar.get(Calendar.MINUTE);

        // The dialog is shown first, and the layout and the wheels are then taken from the window
        // it is displaying.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.date_time_picker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);

        // Each wheel field must be assigned before its init method runs, because the init methods
        // set adapters on these fields.
        year = window.findViewById(R.id.new_year);
        initYear();
        month = window.findViewById(R.id.new_month);
        initMonth();
        day = window.findViewById(R.id.new_day);
        initDay(currentYear, currentMonth);

        hour = window.findViewById(R.id.new_hour);
        initHour();
        mins = window.findViewById(R.id.new_mins);
        initMins();

        // Converts calendar values into wheel indexes. For example, 2025 becomes index 75, March
        // (3) becomes index 2 and the 5th becomes index 4.
        year.setCurrentItem(currentYear - 1950);
        month.setCurrentItem(currentMonth - 1);
        day.setCurrentItem(currentDay - 1);

        // Hour and minute wheels start at 0, so the value is already the index.
        hour.setCurrentItem(currentHour);
        mins.setCurrentItem(currentMins);


        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        hour.setVisibleItems(7);
        mins.setVisibleItems(7);

        TextView set = window.findViewById(R.id.set);
        TextView cancel = window.findViewById(R.id.cancel);
        set.setOnClickListener(new DateTimeSetClickListener(this, dialog));

        cancel.setOnClickListener(new DateTimeCancelClickListener(this, dialog));

        LinearLayout lin = window.findViewById(R.id.view_none);
        // A touch on the view_none area cancels the dialog; returning false leaves the touch
        // unconsumed.
        lin.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void initView() {
        ra_all = findViewById(R.id.ra_all);
        // A touch anywhere on ra_all closes the leave-type panel through onTouch.
        ra_all.setOnTouchListener(this);
        bg = findViewById(R.id.bg);
        textView1 = findViewById(R.id.www);
        textView1.setOnClickListener(this);
        btok = findViewById(R.id.btok);
        btok.setOnClickListener(this);
        sele = findViewById(R.id.sele);
        etmsg = findViewById(R.id.etmsg);
        etstarttime = findViewById(R.id.etstarttime);
        etendtime = findViewById(R.id.etendtime);
        // Only the start-time field gets a click listener here; the end-time field gets one in
        // onClickImpl after the start field has been tapped.
        etstarttime.setOnClickListener(this);
        timeSlice = findViewById(R.id.timeSlice);
        listTpye = findViewById(R.id.listtype);
        leavetype = findViewById(R.id.leavetype);
    }

    private void initBaseAdapter() {
        // A new adapter is built on newmList after each response.
        LeaveTypeAdapter adapter = new LeaveTypeAdapter(this, newmList);
        listTpye.setAdapter(adapter);
        listTpye.setOnItemClickListener(onItemClickListener);
    }

    public void leaveTypeClick(View view) {
        hideKey(view);
        sele.setVisibility(View.VISIBLE);
        bg.setVisibility(View.VISIBLE);
        // The types are fetched again on every tap, even when the list has already been filled.
        requestHttp();

    }

    private void requestHttp() {
        final String url = Url.getUrl()+"work/leave_types";
        Map<String, String> params = new HashMap<>();
        params.put("time", Url.getTime() + "");
        // The token is the MD5 of "hlq_" followed by the time from Url.getTime(), sent next to the
        // plain time value.
        String token = Url.md5("hlq_" + Url.getTime());
        params.put("token", token);
        OkGo.<String>get(url).
                params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                com.example.administrator.hlq.bean.LeaveTypeBean leaveTypeBean2 = gson.fromJson(response.body(),
                        com.example.administrator.hlq.bean.LeaveTypeBean.class);
                List<com.example.administrator.hlq.bean.LeaveTypeBean.Data> list2 = leaveTypeBean2.getData();
                leaveTypes = list2;
                // Each server entry becomes a row bean with the pic_no icon and the entry's name.
                for (int i = 0; i < list2.size(); i++) {
                    leaveTypeBean = new LeaveTypeBean();
                    leaveTypeBean.setTvtype(R.mipmap.pic_no);
                    leaveTypeBean.setTvleave( list2.get(i).getName());
                    mList.add(leaveTypeBean);
                }
                for (LeaveTypeBean userInfo : mList)
                {
                    // Uses LeaveTypeBean's equality through contains, so a bean already present in
                    // newmList is not added a second time.
                    if(! newmList.contains(userInfo))
                    {
                        newmList.add(userInfo);
                    }
                }
                initBaseAdapter();
            }
        });
    }


    // Click handling runs through the ViewClickAop around advice
    @Override
    public void onClick(View v) {
        try {
            // Wraps this activity and the clicked view into a join point for the advice.
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order this, view, point matches the parameters of onClickImpl.
            Object[] state = new Object[]{this, v, point};
            aop.aroundOnClick(new Hopage2checkOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any throwable on unchanged, including checked ones that onClick
            // cannot declare.
            throw rethrow(throwable);
        }
    }

    static final void onClickImpl(Hopage2check activity, View v, JoinPoint point) {

        // Dispatches on the id of the clicked view; an unknown id does nothing.
        switch (v.getId()) {
            case R.id.btok:
                activity.postRequest();
                break;
            case R.id.www:
                Intent intent = new Intent(activity,Hopage2check1.class);
                intent.putExtra("companyId",activity.companyId);
                activity.startActivity(intent);
                break;
            case R.id.etstarttime:
                activity.hideKey(v);
                // flag tells which field opened the picker: 1 for the start time, 0 for the end
                // time.
                activity.flag=1;
                activity.showDateAndTime();
                // The end-time field becomes clickable only from here, so the start time must be
                // tapped first.
                activity.etendtime.setOnClickListener(activity);
                break;
            case R.id.etendtime:
                activity.hideKey(v);
                activity.flag=0;
                activity.showDateAndTime();
                break;
            default:
                break;
        }

    }

    private void postRequest() {
        final String url = Url.getUrl()+"work/add_leave";
        // The logged-in user is read from shared preferences under "user"/"userBean" and gives the
        // id and token sent with the request.
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(Hopage2check.this,"user","userBean");
        String userId = user.getId();
        String userToken = user.getToken();

        String companyId = getIntent().getStringExtra("companyId");
        String startTime = etstarttime.getText().toString();
        String endTime = etendtime.getText().toString();
        String msg = etmsg.getText().toString();
        // The checks run in the order reason, leave type, start time, end time; the first empty
        // field shows its toast and stops the submit.
        if(TextUtils.isEmpty(msg)){
            ToastHelper.showToast(getApplicationContext(),"请输入请假事由");
            return;
        }
        if(TextUtils.isEmpty(leavetype.getText().toString())){
            ToastHelper.showToast(getApplicationContext(),"请选择请假类型");
            return;
        }
        if(TextUtils.isEmpty(etstarttime.getText().toString())){
            ToastHelper.showToast(getApplicationContext(),"请选择开始时间");
            return;
        }
        if(TextUtils.isEmpty(etendtime.getText().toString())){
            ToastHelper.showToast(getApplicationContext(),"请选择结束时间");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id",userId);
        params.put("user_token",userToken);
        params.put("company_id",companyId);
        // cateId is the field holding the picked type's id.
        params.put("cate_id",cateId);
        // Seconds are appended to the picked times; for example, a value ending in 09:30 is sent
        // as 09:30:00.
        params.put("start_time",startTime+":00");
        params.put("end_time",endTime+":00");
        params.put("message",msg);
        OkGo.<String>post(url).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        BindCode userBack = gson.fromJson(response.body(), BindCode.class);
                        // Only code 200 counts as success and clears the form; any other code
                        // keeps the input and shows a failure toast.
                        if (userBack.getCode() == 200) {
                            etmsg.setText("");
                            etendtime.setText("");
                            leavetype.setText("");
                            etstarttime.setText("");
                            etendtime.setText("");
                            timeSlice.setText("");
                           Toast.makeText(Hopage2check.this, "提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Hopage2check.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(Hopage2check.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Item clicks on the leave-type list go to LeaveTypeItemClickListener, which is given this
     * activity.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new LeaveTypeItemClickListener(this);
    /**
     * Starts at 1, the same value the start-time click sets.
     */
    int flag = 1;
    private void hideKey(View v) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the view passed in; the flag 0 asks for no special hide
        // behavior.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on ra_all hides the panel and its background; returning false lets the touch
        // keep going to other handlers.
        sele.setVisibility(View.GONE);
        bg.setVisibility(View.GONE);
            return false;
    }

    // Rethrows any throwable from the advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
