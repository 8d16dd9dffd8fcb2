/*
 * Shows the find-coworkers screen: on create it registers a WeChat API client, wires four share
 * buttons and fetches share stats into num and price. A click goes to onClick, which hands a
 * Message11ActivityClickClosure to ViewClickAop. The static onClickBody then shares to a chat or
 * the timeline through onItem, opens contacts after a READ_CONTACTS check, or opens
 * Message11Activity1. onItem and shareInfo both post the stored user's id to user/get_share_info,
 * parse the reply into ShareBean with Gson, and stop if it or its data is null.
 */
package com.example.administrator.hlq.view.message;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.Tag;
import com.example.administrator.hlq.basedialog.Dlg_Shear;
import com.example.administrator.hlq.bean.ShareBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.contact.MainActivityTxlGy;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Message11Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Static AspectJ description of the onClick execution, made once when the class loads and
     * reused for each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private TitleView titleView;
    private TextView tv_wx;
    private TextView tv_txl;
    private TextView tv_mdm;
    private TextView tv_pyq;

    private final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created and registered with APP_ID in onCreate before any button is wired, and used by
     * onItem's callback to send the share request.
     */
    private IWXAPI api;
    private TextView num;
    private TextView price;
    private Dlg_Shear shear;

    static {
        initJoinPoints();
    }

    // 为 onClick 创建切面所需的连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("Message11Activity.java", Message11Activity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.message.Message11Activity",
                        "android.view.View", "v", "", "void"), 76);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.seek_gy);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("找工友");

        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        initView();
        // shareInfo runs after initView because its callback writes into num and price.
        shareInfo();
    }

    private void initView() {
        num = findViewById(R.id.num);
        price = findViewById(R.id.price);
        tv_wx = findViewById(R.id.tvwx);
        tv_txl = findViewById(R.id.tv_txl);
        tv_mdm = findViewById(R.id.tv_mdm);
        tv_pyq = findViewById(R.id.tv_pyq);
        tv_wx.setOnClickListener(this);
        tv_txl.setOnClickListener(this);
        tv_mdm.setOnClickListener(this);
        tv_pyq.setOnClickListener(this);
    }

    static final void onClickBody(Message11Activity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.tvwx:
                activity.onItem(1);
                break;
            case R.id.tv_txl:
                // Contacts need READ_CONTACTS: without it the permission is requested under code
                // 103 and nothing opens on this click; with it the contacts screen starts at once.
                int hasReadContactsPermission = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_CONTACTS);
                if (hasReadContactsPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            103);
                } else activity.startActivity(new Intent(activity, MainActivityTxlGy.class));
                break;
            case R.id.tv_mdm:
                Intent intent = new Intent(activity, Message11Activity1.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_pyq:
                activity.onItem(2);
                break;
        }
    }

    // 点击事件交由 ViewClickAop 切面处理后再执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order activity, view, join point must match the casts in
            // Message11ActivityClickClosure.run; onClickBody runs when the advice runs that
            // closure.
            Object[] args = {this, v, point};
            aop.aroundOnClick(new Message11ActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shares a web page built from fresh share info: p 1 targets a chat session and p 2 the
     * timeline. Each click posts the user id again, and the callback builds and sends the message
     * only for a non-null ShareBean with data; a failed request sends nothing.
     */
    public void onItem(int p) {

        String url = Url.getUrl() + "user/get_share_info";
        // The user bean is read from stored preferences under user/userBean; it is final so the
        // callback can build the page address from its id.
        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        OkGo.<String>post(url)
                .params("user_id", userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ShareBean shareBean = gson.fromJson(response.body(), ShareBean.class);
                        if (shareBean == null || shareBean.getData() == null) {
                            return;
                        }

                        //初始化一个WXWebpageObject对象，填写分享的网页地址
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = "http://share.example/webview/binding/login/user_id/"+userBean.getId();
                        //用WXWebpageObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.getData().getShare_title();
                        msg.description = shareBean.getData().getShare_content();

                        // The logo is decoded and scaled to 200x200 to serve as the message
                        // thumbnail.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_hlq);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                        msg.setThumbImage(thumbBmp);

                        //构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Labels the request with webpageObject followed by the current time in
                        // milliseconds.
                        req.transaction = buildTransaction("webpageObject");
                        req.message = msg;

                        // Any p other than 1 or 2 leaves scene unset.
                        if (p == 2) {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        } else if (p == 1) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        }
                        // Stores 400 through Tag.getTag() right before the request is sent.
                        Tag.getTag().setA(400);
                        //调用api接口，发送数据到微信
                        api.sendReq(req);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Returns type followed by System.currentTimeMillis(), or the millis alone when type is null;
     * two requests made in the same millisecond get equal labels.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Fills the count and price labels when the screen opens, using the same endpoint and parse as
     * onItem; nothing changes on a null reply or null data.
     */
    private void shareInfo() {
        String url = Url.getUrl() + "user/get_share_info";
        final UserBean userBean1 = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        OkGo.<String>post(url)
                .params("user_id", userBean1.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ShareBean shareBean = gson.fromJson(response.body(), ShareBean.class);
                        if (shareBean == null || shareBean.getData() == null) {
                            return;
                        }

                        num.setText(shareBean.getData().getNum());
                        price.setText(shareBean.getData().getPrice());

                    }
                });
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased, T is inferred as RuntimeException
     * at the call, and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
