/*
 * Shows the topic activity screen with four rows and two count badges. onCreate binds the views,
 * loads the saved user and calls redToast, which posts the id and token and either fills the
 * answer and like badges or toasts the server message. Rows 1 and 2 open screens for result, and
 * onActivityResult calls redToast again, so the counts refresh after returning. Like
 * Message34Activity, clicks pass through ViewClickAop and a Message3ActivityClickClosure before
 * reaching onClickBody.
 */
package com.example.administrator.hlq.view.message;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.hlq.HuaTi.CollectionMyTopicAct;
import com.example.administrator.hlq.HuaTi.GwdzAct;
import com.example.administrator.hlq.HuaTi.MyToReplyAct;
import com.example.administrator.hlq.HuaTi.RecordMyAct;
import com.example.administrator.hlq.HuaTi.beanht.TopicNewsHintBean;
import com.example.administrator.hlq.R;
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

/*话题动态*/
public class Message3Activity extends BaseActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;
    private TitleView titleView;
    private RelativeLayout message1;
    private RelativeLayout message2;
    private RelativeLayout message3;
    private RelativeLayout message4;
   /**
    * ButterKnife binds this to the same R.id.ra view that titleView also finds.
    */
   @BindView(R.id.ra)
   TitleView ra;
   /**
    * The badges are written by redToast's callback, so ButterKnife.bind must run before any reply
    * arrives.
    */
   @BindView(R.id.tv_answer)
   TextView tvAnswer;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    private UserBean userBean;
    /**
     * Holds this activity, and is used by onClickBody's intents and by the error toast.
     */
    private Context context;

    static {
        initJoinPointParts();
    }

    // Describes onClick for the ViewClickAop join point
    private static void initJoinPointParts() {
        Factory factory = new Factory("Message3Activity.java", Message3Activity.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.message.Message3Activity",
                        "android.view.View", "view", "", "void"), 71);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_view_htdt);
         // Binding searches the decor view, so it has to follow setContentView.
         ButterKnife.bind(this);
        setStatusBar();
        message1 = findViewById(R.id.message3_1);
        message2 = findViewById(R.id.message3_2);
        message3 = findViewById(R.id.message3_3);
        message4 = findViewById(R.id.message3_4);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("话题动态");
        message1.setOnClickListener(this);
        message2.setOnClickListener(this);
        message3.setOnClickListener(this);
        message4.setOnClickListener(this);
        context = this;
        // Must be loaded before redToast, which reads its id and token.
        userBean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean" );
        redToast();

    }
    // Routes the click through ViewClickAop, which runs onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            // The order {activity, view, join point} must match Message3ActivityClickClosure's
            // casts.
            aop.aroundOnClick(new Message3ActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Ids other than the four rows return with no action.
     */
    static final void onClickBody(Message3Activity activity, View view, JoinPoint point) {
        switch (view.getId())
        {
            default:
                return;
            case R.id.message3_1:
                // Both for-result rows use request code 0. onActivityResult ignores the code and
                // refreshes anyway.
                activity.startActivityForResult(new Intent(activity.context, MyToReplyAct.class),0);

                    return;
            case R.id.message3_2:

                activity.startActivityForResult(new Intent(activity.context, GwdzAct.class),0) ;
                return;

                case R.id.message3_3:
                    activity.initIntent(RecordMyAct.class);
                    return;
		case R.id.message3_4:
                    activity.initIntent(CollectionMyTopicAct.class);
                return;

        }

    }
    //红色提示消息
    private void  redToast() {

        // Uses a fixed absolute address instead of the Url.getUrl() base used elsewhere.
        String Url = "https://www.service.example/api/Huati/remind";

        Map<String, String> params = new HashMap<>();
        // The "" + concatenation turns a null id into the text "null" instead of putting a null
        // value in the map.
        params.put("user_id", "" + userBean.getId());
        params.put("user_token", "" + userBean.getToken());

        // Only the keys are printed, so the token's value is not logged.
        System.out.println("params= " + params.keySet());
        OkGo.<String>post(Url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                TopicNewsHintBean topicNewsHintBean = gson.fromJson(response.body(), TopicNewsHintBean.class);
                // A code of 200 fills the badges, and any other code toasts the reply's msg.
                if (topicNewsHintBean.getCode() == 200){



                    // A count of 0 hides the badge. A count of 3, for example, shows it with text
                    // "3".
                    if (topicNewsHintBean.getData().getAnswer()== 0){
                        tvAnswer.setVisibility(View.GONE);
                    }else{
                        tvAnswer.setVisibility(View.VISIBLE);
                        // Concatenating with "" selects setText(CharSequence). Passing the int
                        // directly would be read as a string resource id.
                        tvAnswer.setText("" + topicNewsHintBean.getData().getAnswer());
                    }

                    if (topicNewsHintBean.getData().getZan() == 0){
                        tvZan.setVisibility(View.GONE);
                    }else{
                        tvZan.setVisibility(View.VISIBLE);
                        tvZan.setText("" + topicNewsHintBean.getData().getZan());
                    }
                }else {
                    Toast.makeText(context, topicNewsHintBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes the counts after any result, whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        redToast();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
