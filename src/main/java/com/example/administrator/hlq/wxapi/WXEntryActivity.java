/*
 * Receives callbacks from the WeChat open SDK. On create and on every new intent, the intent goes
 * to IWXAPI, which then calls onReq or onResp. On a successful response, the value held in the
 * shared Tag picks which share endpoint to notify, and the stored user's id is posted to it; other
 * response codes are only logged or ignored.
 */
package com.example.administrator.hlq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.hlq.Tag;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls return the newest one, not the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("code= " + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                Tag tag = Tag.getTag();
                // A value of 200 reports a shared work and 400 reports an app share. Any other
                // value posts nothing, but the activity still finishes.
                if (tag.getA() == 200) {
                    shareWork();
                }
                if (tag.getA() == 400) {
                    shareApp();
                }

                // Only the ERR_OK branch calls finish(). Cancel, denied and unknown codes leave
                // the activity open.
                finish();
            }
            break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            default:
                System.out.println(resp.errCode);
                break;
        }
    }

    private void shareWork() {
        final String url = Url.getUrl() + "user/share_work";
        // Reads the same preference file "user" and key "userBean" that NimApplication uses for
        // auto-login.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        PostRequest<String> request = OkGo.<String>post(url)
                .params("user_id", userBean.getId());
        // The response is not read. The empty onSuccess only satisfies the callback type.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });

    }

    private void shareApp() {
        final String url = Url.getUrl() + "user/share_app";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        PostRequest<String> request = OkGo.<String>post(url)
                .params("user_id", userBean.getId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
