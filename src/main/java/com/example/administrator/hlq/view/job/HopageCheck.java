/*
 * Shows a work-attendance screen for one work id taken from the launching intent, with a ticking
 * clock label, the user's shift, today's punches and a calendar for looking up other days. On
 * creation it fills the address labels from the shared CityArea location, starts a thread that
 * ticks the handler once a second, and requests today's record. That record sets flag (the punch
 * count) and tag, which decide whether a punch sends the start or end address and whether the
 * clock label reads start, end or finished. startWorkClick posts a punch and then requests today's
 * record again to refresh, while picking a calendar day requests that day's record and fills the
 * punch-out sections.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.ATodaySignBean;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.TodaySignBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.test.CityArea;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the calendar listener so the CalendarView registered in initView calls
 * onSelectedDayChange on this activity directly.
 */
public class HopageCheck extends Activity implements CalendarView.OnDateChangeListener{

    private TitleView titleView;

    private CalendarView calendarView;

    private ImageView iv1;
    private TextView name;
    private TextView location;
    private TextView tvftime, tvetime;
    private TextView tv_stage;
    private TextView tv_num;
    private TextView begintime;
    private TextView time1;
    private TextView starttime, endtime;
    private TextView location_end;
    private TextView working, workend;
    private RelativeLayout jobmid, rl_punch_out;
    /**
     * Read from the "companyId" intent extra in initView and sent as work_id with every request.
     */
    private String work_id;
    /**
     * Taken from CityArea in onCreate and sent with each punch through string concatenation, so a
     * null value is sent as the text "null".
     */
    private Double lng;
    private Double lat;
    /**
     * Used only by the handler to format the once-a-second clock label.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    private LinearLayout coding;
    private String thistime;

    private TextView startAddress;
    private TextView endAddress;
    /**
     * Holds the num value from the last today_sign response; "1" means the start punch exists, so
     * the next punch sends endaddress and the clock reads as end-work. It stays empty until that
     * response, which gives start-work behaviour.
     */
    private String flag="";

    /**
     * Set to 1 once today's record reports two punches; the handler then shows the finished text
     * instead of a clock.
     */
    private int tag=0;
    private int tag2=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(HopageCheck.this);

        setContentView(R.layout.kaoqing_dar);

        titleView=findViewById(R.id.ra);
        titleView.setTitle("工作考勤");

        initView();

        // Started before any request and stopped by interrupt in onDestroy.
        timeThread = new TimeThread();
        timeThread.start();

        CityArea cityArea = CityArea.getCityArea();

        lat = cityArea.getLat();
        lng = cityArea.getLng();

        String address = cityArea.getAddress();
        int i = address.indexOf("中国");
        // strip the country name from the address when present
        String str = i >= 0 ? address.substring(0, i) + address.substring(i+2) : address;
        // Both start and end labels get the device address until today's response replaces them
        // with the recorded addresses.
        startAddress.setText(str);
        endAddress.setText(str);
        location.setText(str);


        // The dialog is dismissed in dayRequest's success and error callbacks.
        showProgressDialog();
        dayRequest();

    }


    private TimeThread timeThread;
    private ACProgressFlower mProgressDialog;
    private ACProgressFlower.Builder ac=null;
    /**
     * Closes any dialog still showing first, so at most one is visible. The builder is created
     * once and reused, but each call builds a new dialog; nothing is shown once the activity is
     * finishing.
     */
    public void showProgressDialog(){
        dismissProgressDialog();
        if (!isFinishing() ) {

            if(ac==null) {
                ac = new ACProgressFlower.Builder(this);
                ac.direction(100);
                ac.themeColor(Color.WHITE);
                ac.fadeColor(Color.DKGRAY);
            }
            ac.text("");
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }
    public void dismissProgressDialog() {
        // Does nothing when no dialog was built yet, the activity is finishing or the dialog is
        // already hidden.
        if (mProgressDialog != null&& !isFinishing() && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }



    /**
     * Must run before any request or tick, since the callbacks and the handler write to these
     * views without null checks.
     */
    private void initView() {
        work_id = getIntent().getStringExtra("companyId");
        iv1 = findViewById(R.id.iv1);
        name = findViewById(R.id.name);
        location = findViewById(R.id.location);
        location_end = findViewById(R.id.location_end);
        startAddress = findViewById(R.id.startaddress);
        endAddress = findViewById(R.id.endaddress);
        tvftime = findViewById(R.id.tvftime);
        tvetime = findViewById(R.id.tvetime);
        jobmid = findViewById(R.id.jobmid);
        begintime = findViewById(R.id.begintime);
        time1 = findViewById(R.id.time);
        starttime = findViewById(R.id.starttime);
        endtime = findViewById(R.id.endtime);
        calendarView = findViewById(R.id.cv);
        calendarView.setOnDateChangeListener(this);
        coding = findViewById(R.id.coding);
        rl_punch_out = findViewById(R.id.rl_punch_out);
        working = findViewById(R.id.tvworkt);
        workend = findViewById(R.id.workend);
        tv_num = findViewById(R.id.tv_num);
        tv_stage = findViewById(R.id.tv_stage);



    }

    /**
     * Takes a View so it fits a click-handler signature; it only forwards to workRequest.
     */
    public void startWorkClick(View v) {
        workRequest();
    }

    /**
     * Posts one punch for the saved user; which address key is sent depends on flag from the last
     * today_sign response.
     */
    private void workRequest(){
        String httpUrl = Url.getUrl() + "work/sign";
        UserBean oldUser = (UserBean) SavaGetData.getBeanFromSp(HopageCheck.this, "user", "userBean");


        String user_id = oldUser.getId();
        String user_token = oldUser.getToken();
        String time = "" + Url.getTime();
        // The signature joins Url.getToken(), user id, user token, work id and time in this order
        // and is sent as token after Url.md5; the same time string is also sent as time.
        String token = Url.getToken() + user_id + user_token + work_id + time;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("user_token", user_token);
        map.put("work_id", work_id);
        // With one punch already recorded the address goes out as endaddress, otherwise as
        // address.
        if(flag.equals("1")){
            map.put("endaddress", endAddress.getText().toString());
        }else{
            map.put("address", startAddress.getText().toString());
        }

        map.put("lat", lat + "");
        map.put("lng", lng + "");
        map.put("time", time);
        map.put("token", Url.md5(token));

        OkGo.<String>post(httpUrl)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            String s = response.body();
                            System.out.println("工作打卡= " + s);

                            Gson gson = new Gson();
                            BindCode dayBean = gson.fromJson(response.body(), BindCode.class);
                            Toast.makeText(HopageCheck.this, dayBean.getMsg(), Toast.LENGTH_SHORT).show();
                            // Refreshes today's record after any response that parses, even one
                            // whose message reports a failure, so flag, tag and labels follow the
                            // server state.
                            dayRequest();

                        }catch (JsonSyntaxException e){

                        }  }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a toast is shown on error; flag and the labels keep their previous
                        // values.
                        ToastHelper.showToast(getApplicationContext(),"打卡失败");
                    }
                });


    }
    /**
     * Looks up the record for the given day; time is the date string built in onSelectedDayChange,
     * sent as daytime along with user id and work id only.
     */
    private void postRequest(String time) {
        String httpUrl = Url.getUrl() + "work/get_sign_info";

        UserBean oldUser = (UserBean) SavaGetData.getBeanFromSp(HopageCheck.this, "user", "userBean");

        OkGo.<String>post(httpUrl)
                .params("user_id",oldUser.getId())
                .params("daytime",time)
                .params("work_id",work_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("查看工作打卡= "+ response.body());
                        Log.e("work", oldUser.getId() + "---" + time + "---" + work_id);
                        try {
                            Gson gson = new Gson();
                            TodaySignBean todaySignBean = gson.fromJson(response.body(), TodaySignBean.class);
                            // A 201 code hides both punch sections; any other code reads data, and
                            // an absent data object would throw before any view changes.
                            if(todaySignBean.getCode() == 201){
                                rl_punch_out.setVisibility(View.INVISIBLE);
                                coding.setVisibility(View.INVISIBLE);
                            }else {
                                // The punch details are filled when the start time is non-empty.
                                // Otherwise the sections keep whatever visibility they had.
                                if ( !TextUtils.isEmpty( todaySignBean.getData().getStarttime() ) ) {
                                    rl_punch_out.setVisibility(View.VISIBLE);
                                    coding.setVisibility(View.VISIBLE);

                                    // Unlike dayRequest, which formats with seconds, the calendar
                                    // view shows start and end in hours and minutes.
                                    String s = TimeFromDateUtils.fromDate("HH:mm", todaySignBean.getData().getStarttime());
                                    starttime.setText(s);

                                    // The start time was already checked as non-empty, so only the
                                    // end time decides between the two-punch and one-punch text.
                                    if ( !TextUtils.isEmpty(todaySignBean.getData().getStarttime()) && !TextUtils.isEmpty( todaySignBean.getData().getEndtime())   ) {
                                        tv_num.setText("今日打卡2次，工时共计");
                                    }else{
                                        tv_num.setText("今日打卡1次，工时共计");
                                    }

                                    // A null or unparsable end value, as on a day with only the
                                    // start punch, clears the end time, hours and end location.
                                    // The start time set above stays.
                                    try {
                                        String e = TimeFromDateUtils.fromDate("HH:mm", todaySignBean.getData().getEndtime());
                                        endtime.setText(e);

                                        // The hours total is computed from the raw start and end
                                        // strings, not from the formatted labels.
                                        String s1 = TimeFromDateUtils.timeDiff(todaySignBean.getData().getStarttime(), todaySignBean.getData().getEndtime());


                                        time1.setText(s1);

                                        location_end.setText(todaySignBean.getData().getEndaddress());
                                    } catch (NullPointerException e) {
                                        endtime.setText("");

                                        location_end.setText("");
                                    } catch (NumberFormatException e) {
                                        endtime.setText("");
                                        time1.setText("");

                                        location_end.setText("");
                                    }
                                }
                            }



                        }catch (JsonSyntaxException e){

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastHelper.showToast(getApplicationContext(),"error");
                    }
                });
    }
    /**
     * Loads today's record; called from onCreate and after each successful punch, and both
     * callbacks close the progress dialog.
     */
    private void dayRequest() {
        String httpUrl = Url.getUrl() + "work/today_sign";
        UserBean oldUser = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");

        Map<String, String> map = new HashMap<>();
        map.put("user_id", oldUser.getId());
        map.put("user_token", oldUser.getToken());
        map.put("work_id", work_id);

        OkGo.<String>post(httpUrl)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        tag2=2;
                        dismissProgressDialog();
                        Log.e("model",response.body());
                        try{
                            String s = response.body();

                            Gson gson = new Gson();
                            ATodaySignBean aTodaySignBean = gson.fromJson(response.body(), ATodaySignBean.class);

                            // Uses the application context, so the load is not tied to this
                            // activity's lifecycle.
                            Glide.with(getApplicationContext()).load(aTodaySignBean.getData().getHeadimgurl()).into(iv1);
                            name.setText(aTodaySignBean.getData().getNickname());
                            System.out.println("today=  = "+s);

                            tv_stage.setText("班次：常规" + aTodaySignBean.getData().getWorking() + "-" + aTodaySignBean.getData().getWorked() + " 考勤组:常规");

                            working.setText("(上班时间"+aTodaySignBean.getData().getWorking()+")");

                            // The end label is only overwritten when an end time exists; otherwise
                            // any earlier text stays.
                            if (!TextUtils.isEmpty(aTodaySignBean.getData().getEndtime())) {
                                endtime.setText(TimeFromDateUtils.fromDate("HH:mm:ss", aTodaySignBean.getData().getEndtime()));
                            }

                            workend.setText("(下班时间"+aTodaySignBean.getData().getWorked()+")");

                            tv_num.setText("今日打卡"+aTodaySignBean.getData().getNum()+"次，工时共计");

                            // Set before the isSign branch, so the clock label picks up the count
                            // even when the user has not signed.
                            flag=aTodaySignBean.getData().getNum();
                            if(aTodaySignBean.getData().isSign()){
                                tvftime.setText("开始工作时间"+ TimeFromDateUtils.fromDate("HH:mm:ss",aTodaySignBean.getData().getStarttime()));
                                starttime.setText(TimeFromDateUtils.fromDate("HH:mm:ss",aTodaySignBean.getData().getStarttime()));
                                startAddress.setText(aTodaySignBean.getData().getAddress());
                                location.setText(aTodaySignBean.getData().getAddress());

                                // One punch: the end label shows the scheduled end time and the
                                // middle section jobmid is hidden until the second punch.
                                if(aTodaySignBean.getData().getNum().equals("1") || "1".equals(aTodaySignBean.getData().getNum())){
                                    tvetime.setText("下班时间"+(aTodaySignBean.getData().getWorked()));
                                    jobmid.setVisibility(View.INVISIBLE);
                                }


                                // Two punches: end time, end address and hours are filled,
                                // begintime's click listener is cleared and tag becomes 1. The
                                // finished text is set here too so it appears before the next
                                // tick.
                                if(aTodaySignBean.getData().getNum().equals("2") || "2".equals(aTodaySignBean.getData().getNum())) {
                                    tvetime.setText("结束工作时间"+TimeFromDateUtils.fromDate("HH:mm:ss",aTodaySignBean.getData().getEndtime()));
                                    jobmid.setVisibility(View.VISIBLE);
                                    endAddress.setText(aTodaySignBean.getData().getEndaddress());
                                    location_end.setText(aTodaySignBean.getData().getEndaddress());

                                    time1.setText(TimeFromDateUtils.timeDiff(aTodaySignBean.getData().getStarttime(), aTodaySignBean.getData().getEndtime()));

                                    begintime.setOnClickListener(null);
                                    begintime.setBackgroundResource(R.drawable.border_hs);

                                    tag=1;
                                    begintime.setText("今日工作结束");

                                }



                            }else{
                                // Without a punch today both labels show the scheduled start and
                                // end times.
                                tvftime.setText("上班时间"+ aTodaySignBean.getData().getWorking());
                                tvetime.setText("下班时间"+aTodaySignBean.getData().getWorked());
                            }




                        }catch (JsonSyntaxException e){

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                     // Only the dialog is closed; the views keep what they showed before.
                     Log.e("rrrr","kk");
                    }
                });


    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the thread's sleep, so run returns; removing what=1 drops ticks
        // already queued so no label update runs after destroy.
        timeThread.interrupt();
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Loops until interrupted at destroy, posting what=1 to the handler once a second. The handler
     * is created on the main thread, so the label update runs there and not on this thread.
     */
    public class TimeThread extends Thread {

        @Override
        public void run() {
            super.run();
            // Checking the flag here also ends the loop when the interrupt arrives between sleeps.
            while (!isInterrupted()) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1; //消息(一个整型值)
                    handler.sendMessage(msg);// 每隔1秒发送一个msg给handler


                } catch (InterruptedException e) {
                    // Returning ends the thread; without it the cleared interrupt status would let
                    // the loop continue.
                    return;
                }
            }


        }
    }

    //Handler:跟Thread相关联的
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        int flag1;

            flag1 = msg.what;
            switch (flag1) {
                case 1:
                    // Each tick formats the current time, so the label is only as fresh as the
                    // last tick.
                    Long time=System.currentTimeMillis();
                    thistime=sdf.format(time);
                    // flag is checked before tag: with flag "1" the label reads end-work plus the
                    // clock; after two punches flag is "2" and tag 1, giving the finished text;
                    // before any punch flag is empty and tag 0, giving start-work plus the clock.
                    if(flag.equals("1")){
                        begintime.setText("结束工作"+thistime);
                    }else {
                        if(tag==1){
                            begintime.setText("今日工作结束");
                        }else{
                            begintime.setText("开始工作" + thistime);
                        }
                    }

                    break;
                // what=404 closes the dialog and shows a timeout toast.
                case 404:
                    dismissProgressDialog();
                    Toast.makeText(getApplicationContext(),"你的网络状态似乎不太好，请求超时",Toast.LENGTH_SHORT).show();
                    break;
            }
        }


    };

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        String nuYear=null;

        // CalendarView months are zero-based
        if (month==0){
            // For month 0 and day 5 this gives the year followed by -01-5; for month 4 and day 5
            // the else branch gives the year followed by -5-5, and the day is never zero-padded.
            nuYear=year + "-" + month + "1" + "-" + dayOfMonth;
        }else {
            nuYear=year + "-" + (month + 1) + "-" + dayOfMonth;
        }

        String nowTime =System.currentTimeMillis()+"";
        // Dropping the last three digits of the millisecond count leaves whole seconds before
        // formatting as yyyy-MM-dd.
        String newTime = nowTime.substring(0, nowTime.length() - 3);
        newTime=TimeFromDateUtils.fromDate("yyyy-MM-dd", newTime);
        // Both branches send the same request; a match with today only adds a log line.
        if (newTime.equals(nuYear) || newTime == nuYear) {
            Log.e("time",newTime);
            postRequest(nuYear);
        } else {
            postRequest(nuYear);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the start-label text under "tv" in the saved state.
        outState.putString("tv",tvftime.getText().toString());
    }
}
