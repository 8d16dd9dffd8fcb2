/*
 * Shows the favorites screen, which has four rows that each open HTXQActivity, and on creation
 * posts the saved user's id and token to the huati/getmyhouse path and toasts the reply's message.
 * A click is not handled directly: onClick builds an AspectJ join point and hands a
 * Message34ActivityClickClosure to ViewClickAop's around advice, and when the advice proceeds the
 * closure calls the static onClickBody. The layout must be set before the rows are looked up and
 * given listeners.
 */
package com.example.administrator.hlq.view.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.administrator.hlq.HTXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*我的收藏*/
public class Message34Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click to create that click's join
     * point.
     */
    private static JoinPoint.StaticPart onClickPart;
    private TitleView titleView;
    private RelativeLayout menuRow2;
    private RelativeLayout menuRow3;
    private RelativeLayout menuRow4;
    private RelativeLayout menuRow5;

    static {
        initJoinPointParts();
    }

    // Describes onClick for the ViewClickAop join point
    private static void initJoinPointParts() {
        // The method signature describes a public onClick(View) returning void, so the aspect sees
        // each click as an execution of that method.
        Factory factory = new Factory("Message34Activity.java", Message34Activity.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.message.Message34Activity",
                        "android.view.View", "view", "", "void"), 49);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_wdsc);
        // Lookups only work after setContentView, and they find views in news_view_wdsc.
        titleView = findViewById(R.id.ra);
        titleView.setTitle("我的收藏");
        menuRow2 = findViewById(R.id.ra2);
        menuRow3 = findViewById(R.id.ra3);
        menuRow4 = findViewById(R.id.ra4);
        menuRow5 = findViewById(R.id.ra5);

        // All four rows share this activity as their listener, and onClickBody tells them apart by
        // view id.
        menuRow2.setOnClickListener(this);
        menuRow3.setOnClickListener(this);
        menuRow4.setOnClickListener(this);
        menuRow5.setOnClickListener(this);
        // The request is sent on every onCreate, so a recreated activity sends it again.
        myHouseRequest();


    }




    // Routes the click through ViewClickAop, which runs onClickBody
    @Override
    public void onClick(View view) {
        try {
            // The activity is both this and target, and the clicked view is the only argument.
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            // The array order {activity, view, join point} must match the casts in the closure's
            // run. If the advice does not proceed, onClickBody is never reached.
            aop.aroundOnClick(new Message34ActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // This lets checked throwables from the advice leave onClick, which cannot declare
            // them.
            throw rethrow(throwable);
        }
    }
    /**
     * It is static, so the closure passes the activity in explicitly. Ids other than the four rows
     * return with no action.
     */
    static final void onClickBody(Message34Activity activity, View view, JoinPoint point) {
        switch (view.getId())
        {
            default:
                return;
            case R.id.ra2:
            case R.id.ra3:
            case R.id.ra4:
            case R.id.ra5:
                // Every row opens the same screen with no extras.
                activity.startActivity(new Intent(activity, HTXQActivity.class));
                return;

        }

    }
private void myHouseRequest() {
    String Url1 = Url.getUrl() + "huati/getmyhouse";
    // Reads the UserBean saved under name "user" and key "userBean". Its id and token become the
    // form parameters.
    UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
    String user_id = userBean.getId();

    String user_token = userBean.getToken();

    Map<String, String> params = new HashMap<>();
    params.put("user_id", user_id);
    params.put("user_token", user_token);

    OkGo.<String>post(Url1).params(params).execute(new StringCallback() {

        @Override
        public void onSuccess(Response<String> response) {

            Gson gson = new Gson();
            // Only the msg field of the parsed BindCode is used, and it is toasted whatever the
            // reply's code is.
            BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
            Toast.makeText(Message34Activity.this,bindCode.getMsg(),Toast.LENGTH_SHORT ).show();
            System.out.println("我的收藏= " + response.body());



        }

        @Override
        public void onError(Response<String> response) {
            // Failures go to StringCallback's default handling, and nothing is shown to the user.
            super.onError(response);

        }
    });


}


    protected void setStatusBar() {
        // Below API 23 the light status bar flag is unavailable, so the default bar is kept.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR
            // darkens its icons so they stay visible on white.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
