/*
 * Shows the user's account balance, a rules text with five task markers and seven task entries,
 * and routes every click through the ViewClickAop aspect before handleClick picks the action. Each
 * network call reads the stored user bean, sends an OkGo request, parses the body with Gson and
 * updates views in the callback. Parse and null errors are swallowed, so a bad reply leaves the
 * views unchanged. activeRule loads the rules and hides markers, and activiteHint reports a tapped
 * task and reloads the rules when the server answers 200. The share entry first fetches a title
 * and content into fields, then shows the Dlg_Shear dialog, whose onItem sends the WeChat web-page
 * message.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.Tag;
import com.example.administrator.hlq.adapter.JobNameAdapter;
import com.example.administrator.hlq.basedialog.Dlg_Shear;
import com.example.administrator.hlq.bean.ActiveRuleBean;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.JobNameList;
import com.example.administrator.hlq.bean.MyFinanceBalance;
import com.example.administrator.hlq.bean.ShareBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.example.administrator.hlq.view.message.Message11Activity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyMakeMoneyActivity extends BaseActivity implements View.OnClickListener,Dlg_Shear.OnClick ,View.OnTouchListener{
    private TitleView titleView;
    private TextView no_img;
    /**
     * Task entries; handleClick tells them apart by view id, and each one is wired to this
     * activity in initView.
     */
    private LinearLayout make1,make2,make3,make4,make5,make6,make7;
    /**
     * Task markers; activeRule hides each one (INVISIBLE) when its flag is 2, and no code in this
     * class makes them visible again.
     */
    private TextView one,two,three,four,five;
    private TextView tvRule;
    /**
     * sele and bg form the job-list overlay: workGetList shows it for a non-empty list, and most
     * entries, list item clicks and touches on ra_all hide it.
     */
    RelativeLayout sele,bg,ra_all;
    ListView listJob;
    /**
     * Filled by the workGetList callback before the adapter and item listener are set, so
     * WorkItemClickListener can index it by the tapped position.
     */
    List<JobNameList.Data.Work> mData;
    /**
     * Created once in initView with this activity as its OnClick callback; onItem dismisses it
     * after sending.
     */
    private Dlg_Shear shear;
    /**
     * title and content are filled by shareInfo just before the dialog is shown, then copied into
     * the WeChat message by onItem.
     */
    private String title;
    private String content;
    // app_id
    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    // 微信的api
    private IWXAPI api;
    /**
     * The builder is cached across showProgressDialog calls; only its text is reset before each
     * new dialog is built.
     */
    private ACProgressFlower.Builder ac = null;
    private ACProgressFlower mProgressDialog;

    /**
     * Starts at 1 and is set to 2 when the balance request succeeds.
     */
    private int tag=1;

    /**
     * Reacts only to message code 404, closing the progress dialog and showing a timeout toast;
     * any other code gets only the base handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 404) {
                dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "你的网络状态似乎不太好，请求超时", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fragment_my_make_money);
        // Must follow setContentView, because it looks views up in that layout, and must come
        // before the requests below, whose callbacks write to those views.
        initView();
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("赚圈币");

        // The balance callback is what dismisses the progress dialog shown a few steps later.
        FinanceBelance();
        // The api must be registered before onItem can send a share request through it.
        api = WXAPIFactory.createWXAPI(this, APP_ID,true);
        api.registerApp(APP_ID);
        showProgressDialog();
        // onStart runs right after onCreate, so on first launch the rules are requested twice.
        activeRule();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the rules and markers each time the screen becomes visible again, such as on
        // return from a task screen.
        activeRule();
    }

    @Override
    public void showProgressDialog() {
        // Dismissing first keeps repeated calls from stacking dialogs, and the isFinishing check
        // keeps a dialog off a window that is closing.
        dismissProgressDialog();
        if (!isFinishing()) {
            if (ac == null) {
                ac = new ACProgressFlower.Builder(this);
                ac.direction(100);
                ac.themeColor(Color.WHITE);
                ac.fadeColor(Color.DKGRAY);
            }
            ac.text("");
            mProgressDialog = ac.build();
            // A touch outside closes the dialog, which is the only way it closes if the balance
            // request fails.
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Dismisses only a dialog that exists, is showing, and belongs to an activity that is not
        // finishing.
        if (mProgressDialog != null && !isFinishing() && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void initView() {
        listJob= findViewById(R.id.listtype);
        ra_all= findViewById(R.id.ra_all);
        // ra_all gets both listeners; onTouch returns false, so the click still reaches
        // handleClick, which hides the overlay again.
        ra_all.setOnTouchListener(this);
        ra_all.setOnClickListener(this);
        bg= findViewById(R.id.bg);
        sele= findViewById(R.id.sele);
        shear = new Dlg_Shear(this, this);
        no_img = findViewById(R.id.no_img);
        make1 = findViewById(R.id.make1);
        make2 = findViewById(R.id.make2);
        make3= findViewById(R.id.make3);
        make4 = findViewById(R.id.make4);
        make5= findViewById(R.id.make5);
        make6 = findViewById(R.id.make6);
        make7= findViewById(R.id.make7);
        tvRule = findViewById(R.id.tvRule);

        make1.setOnClickListener(this);
        make2.setOnClickListener(this);
        make3.setOnClickListener(this);
        make4.setOnClickListener(this);
        make5.setOnClickListener(this);
        make6.setOnClickListener(this);
        make7.setOnClickListener(this);
        one= findViewById(R.id.one);
        two= findViewById(R.id.two);
        three= findViewById(R.id.three);
        four= findViewById(R.id.four);
        five= findViewById(R.id.five);

    }


    /**
     * Sends a GET to work/getlist with user_id. If the user has jobs, it fills the overlay list
     * and shows it; an empty list gives a toast asking the user to find a job first.
     */
    private void workGetList(){
        String url=Url.getUrl()+"work/getlist";
        // Requires a stored user bean; getId on a missing one throws before any request is sent.
        UserBean u= (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String user_id=u.getId();
        Map<String,String> params=new HashMap<String,String>();
        params.put("user_id",user_id);
        OkGo.<String>get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JobNameList jobNameList;
                        try {
                            System.out.println("公司name= "+response.body());
                            jobNameList = new Gson().fromJson(response.body(), JobNameList.class);
                            mData = jobNameList.getData().getWork();
                            // A null work list makes size() throw NullPointerException, which the
                            // empty catch absorbs, so nothing is shown.
                            if (mData.size()>0){
                                sele.setVisibility(View.VISIBLE);
                                bg.setVisibility(View.VISIBLE);
                                JobNameAdapter jobNameAdapter=new JobNameAdapter(getApplicationContext(), mData);
                                listJob.setAdapter(jobNameAdapter);
                                // A new listener is attached on each load; it holds this activity
                                // so that it can read mData and the overlay views.
                                listJob.setOnItemClickListener(new WorkItemClickListener(MyMakeMoneyActivity.this));
                            }else {
                                ToastHelper.showToast(getApplicationContext(),"还没有工作,先去找工作吧!");
                            }
                        }catch (JsonSyntaxException | NullPointerException e){

                        }

                    }
                });
    }

    /**
     * The click body runs only through ViewClickAop.aroundOnClick, which receives a closure
     * holding this activity, the view and a join point; anything thrown comes back out through
     * rethrow unchanged.
     */
    @Override
    public void onClick(View view) {
        // 点击经由 ViewClickAop 切面分发到 handleClick
        try {
            // The join point pairs the static onClick description with this activity as both this
            // and target, and with the clicked view as its argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            aop.aroundOnClick(new ActivityOnClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow is typed to return RuntimeException only so that this throw statement
            // compiles; the original throwable itself is what propagates.
            throw rethrow(throwable);
        }
    }
    /**
     * Built once by the static initializer below, so every click reuses the same description of
     * the onClick(View) execution.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MyMakeMoneyActivity.java", MyMakeMoneyActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyMakeMoneyActivity", "android.view.View", "view", "", "void"), 223);

    }

    static {
        initJoinPoints();
    }

    /**
     * Dispatches on view id, and unknown ids do nothing. Most entries hide the overlay first;
     * make5 does not, because it may open the overlay. make3, make4, make5, make6 and make7 report
     * task types "1" to "5" in that order through activiteHint, and ra_all only hides the overlay.
     */
    static final void handleClick(MyMakeMoneyActivity myMakeMoneyActivity, View view , JoinPoint joinPoint){
        switch (view.getId()){


            case R.id.make1:
                myMakeMoneyActivity.sele.setVisibility(View.GONE);
                myMakeMoneyActivity.bg.setVisibility(View.GONE);
                myMakeMoneyActivity.initIntent(MyMake1Activity.class);
                break;
            case R.id.make2:
                myMakeMoneyActivity.sele.setVisibility(View.GONE);
                myMakeMoneyActivity.bg.setVisibility(View.GONE);
                Intent intent=new Intent(myMakeMoneyActivity,MyMake2Activity.class);
                // Passes the balance text as it appears on screen: the last loaded price, or the
                // layout's own text if the balance has not loaded yet.
                intent.putExtra("finance",myMakeMoneyActivity.no_img.getText().toString());
                myMakeMoneyActivity.startActivity(intent);
                break;
            case R.id.make3:
                myMakeMoneyActivity.sele.setVisibility(View.GONE);
                myMakeMoneyActivity.bg.setVisibility(View.GONE);
                myMakeMoneyActivity.initIntent(Message11Activity.class);
                myMakeMoneyActivity.activiteHint("1");
                break;
            case R.id.make4:
                myMakeMoneyActivity.sele.setVisibility(View.GONE);
                myMakeMoneyActivity.bg.setVisibility(View.GONE);
                myMakeMoneyActivity.initIntent(Hopage5check.class);
                myMakeMoneyActivity.activiteHint("2");
                break;
            case R.id.make5:
                // Here the overlay is left alone, since the list callback may be about to show it.
                myMakeMoneyActivity.workGetList();
                myMakeMoneyActivity.activiteHint("3");
                break;
            case R.id.make6:
                myMakeMoneyActivity.sele.setVisibility(View.GONE);
                myMakeMoneyActivity.bg.setVisibility(View.GONE);
                myMakeMoneyActivity.initIntent(Hopage5check.class);
                myMakeMoneyActivity.activiteHint("4");
                break;
            case R.id.make7:
                myMakeMoneyActivity.sele.setVisibility(View.GONE);
                myMakeMoneyActivity.bg.setVisibility(View.GONE);
                myMakeMoneyActivity.activiteHint("5");
                // The share dialog appears only after shareInfo's reply supplies its title and
                // content.
                myMakeMoneyActivity. shareInfo();
                break;
            case R.id.ra_all:
                myMakeMoneyActivity.sele.setVisibility(View.GONE);
                myMakeMoneyActivity.bg.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 获取账户金额
     */
    private void FinanceBelance() {
        // Sends a POST to finance/balance with user_id, user_token, time and token. token is the
        // MD5 of Url.getToken() followed by the id, the user token and the time; for id "7", user
        // token "abc" and time "1000", the hashed text is that prefix plus "7abc1000".
        String url = Url.getUrl() + "finance/balance";
         UserBean u= (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String user_id = u.getId();
        String user_token = u.getToken();
        // Converting the time to a string once keeps the value sent as a parameter identical to
        // the one inside the hash.
        String time = Url.getTime() + "";
        String token = Url.getToken() + user_id + user_token + time;
        Map<String,String> params=new HashMap<String,String>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);
        params.put("time",time);
        params.put("token",Url.md5(token));
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                      @Override
                      public void onSuccess(Response<String> response) {

                          // Only a successful reply closes the progress dialog; onError only calls
                          // super.
                          dismissProgressDialog();
                          tag = 2;

                          String data1 = response.body();
                          MyFinanceBalance myFinanceBalance;
                          try {
                              myFinanceBalance = new Gson().fromJson(data1, MyFinanceBalance.class);
                              String price = myFinanceBalance.getData().getPrice();
                              // The price text is shown as received; missing data throws
                              // NullPointerException inside the try, which leaves the previous
                              // text in place.
                              no_img.setText(price);

                          } catch (JsonSyntaxException | NullPointerException e) {

                          }

                      }

                      @Override
                      public void onError(Response<String> response) {
                          super.onError(response);
                      }
                  }
                );

    }
    /**
     * 账户规则结果
     */
    private void activeRule() {
        // Sends a POST to Info/rule with user_id, puts the returned content into tvRule and hides
        // each marker whose flag is 2.
        String url = Url.getUrl() + "Info/rule";
        UserBean u= (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(),"user","userBean");

        OkGo.<String>post(url)
                .params("user_id", u.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("hint= "+response.body());
                        ActiveRuleBean hintBean = null;
                        try {
                            hintBean = new Gson().fromJson(response.body(), ActiveRuleBean.class);
                            tvRule.setText(hintBean.getData().getContent());
                            // Each flag is checked on its own, and values other than 2 leave that
                            // marker as it was, so a hidden marker stays hidden after later
                            // reloads.
                            if(hintBean.getData().getOne()==2){
                                one.setVisibility(View.INVISIBLE);
                            }
                            if(hintBean.getData().getTwo()==2){
                                two.setVisibility(View.INVISIBLE);
                            }
                            if(hintBean.getData().getThree()==2){
                                three.setVisibility(View.INVISIBLE);
                            }
                            if(hintBean.getData().getFour()==2){
                                four.setVisibility(View.INVISIBLE);
                            }
                            if(hintBean.getData().getFive()==2){
                                five.setVisibility(View.INVISIBLE);
                            }
                        } catch (JsonSyntaxException | NullPointerException e) {

                        }

                    }
                });
    }
       /**
        * Sends a POST to user/five_news with user_id and a task type from "1" to "5". A reply with
        * code 200 reloads the rules so that the markers reflect the change; for example, a tap on
        * make4 sends "2".
        */
       private void activiteHint(String type) {
           String url = Url.getUrl() + "user/five_news";
           UserBean u = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");

           OkGo.<String>post(url)
                   .params("user_id", u.getId())
                   .params("type", type)
                   .execute(new StringCallback() {
                       @Override
                       public void onSuccess(Response<String> response) {
                           try {
                               BindCode hintBean = new Gson().fromJson(response.body(), BindCode.class);

                               // Any code other than 200 is ignored, and the markers stay as they
                               // are.
                               switch (hintBean.getCode()) {
                                   case 200:
                                       activeRule();
                                       break;
                               }
                           } catch (JsonSyntaxException | NullPointerException e) {

                           }

                       }
                   });
       }

    @Override
    public void onItem(int id) {//点击事件
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        //初始化WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.share.example/webview/binding/login/user_id/" + userBean.getId();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_hlq);
        // The final true turns on filtering for the downscale; the full-size decoded bitmap is
        // used only as the source here.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        msg.setThumbImage(thumbBmp);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp suffix gives each share request its own transaction string.
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        if (id == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//发送到朋友圈

        } else if (id == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//发送给好友

        }

        Tag.getTag().setA(400);
        //调用api接口发送数据到微信
        api.sendReq(req);
        // The dialog closes right after the request is handed to the api, whatever the outcome.
        shear.dismiss();

    }

    /**
     * Returns the current milliseconds, prefixed by type when one is given; for example,
     * "webpageObject" at 1700 ms gives "webpageObject1700".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the balance when the user comes back, such as from the make2 screen; no progress
        // dialog is shown for this reload.
        FinanceBelance();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
            sele.setVisibility(View.GONE);
            bg.setVisibility(View.GONE);
        return false;
    }

    /**
     * Sends a POST to user/get_share_info. The returned share title and content are stored before
     * the dialog opens; a failed parse means the dialog never appears.
     */
    private void shareInfo() {
        String url = Url.getUrl() + "user/get_share_info";
        UserBean u = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");

        OkGo.<String>post(url)
                .params("user_id", u.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            ShareBean hintBean = new Gson().fromJson(response.body(), ShareBean.class);
                            title = hintBean.getData().getShare_title();
                            content = hintBean.getData().getShare_content();
                            shear.show();
                        } catch (JsonSyntaxException | NullPointerException e) {

                        }
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
