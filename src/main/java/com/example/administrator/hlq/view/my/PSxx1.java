/*
 * Shows one contact's details from the launching Intent and lets the user dial the number or send
 * it a message through a share dialog. onCreate fills the views, then asynchronously asks
 * check_message for a qb value. On success that value is stored in num and used to build
 * Dlg_Shear_phone. Tapping tv_fsx shows that dialog, and its onItem(1) callback posts the
 * contact's number and num to send_sms, then toasts the outcome.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.basedialog.Dlg_Shear_phone;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.SendMsgBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/*
* 通讯录详情
* */
public class PSxx1 extends Activity implements View.OnClickListener, Dlg_Shear_phone.OnClick {
    private TextView name, tv_fsx, head, phone;
    private TitleView titleView;
    /**
     * Replaced by the qb value from check_message; sendMsm posts whatever value num holds when it
     * runs.
     */
    private String num = "7";
    /**
     * Stays null until check_message succeeds, so onClick must null-check before showing it.
     */
    private Dlg_Shear_phone shear_phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.personal_details1);
        // Reads the Intent extras into the views before sendMsg starts, so the phone text is
        // already set when a message is later sent.
        initView();
        titleView = findViewById(R.id.ra);
        titleView.setTitle("个人详情");
        sendMsg();
    }


    private void initView() {
        head = findViewById(R.id.tvtxpic);
        name = findViewById(R.id.sharename);
        phone = findViewById(R.id.sphone);
        tv_fsx = findViewById(R.id.tv_fsx);
        tv_fsx.setOnClickListener(this);
        phone.setOnClickListener(this);

        Intent intent = getIntent();
        String nm = intent.getStringExtra("name");
        String pho = intent.getStringExtra("phone");
        name.setText(nm);
        phone.setText(pho);
        // Uses the name's last character as the avatar text, e.g. "张三" gives "三".
        head.setText(nm.substring(nm.length() - 1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sphone:
                callPhone();
                break;
            case R.id.tv_fsx:
                // the dialog only exists once check_message has answered
                if (shear_phone != null) {
                    shear_phone.show();
                }
                break;
        }
    }

    @Override
    public void onItem(int item) {
        // Only item 1 triggers a send; any other item leaves the dialog open.
        switch (item){
            case 1:
                // Dismisses the dialog before the request starts, so the toast from sendMsm
                // appears with no dialog over it.
                shear_phone.dismiss();
                sendMsm();
                break;
        }
    }
    private void sendMsg() {
        String url = Url.getUrl() + "Work/check_message";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", bean.getId());
        params.put("user_token", bean.getToken());
        params.put("num", "1");
        OkGo.<String>post(url).params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                Gson gson = new Gson();
                SendMsgBean msg = gson.fromJson(response.body(), SendMsgBean.class);
                // Stores qb in the shared field so a later send_sms request carries the same
                // value.
                num = msg.getData().getQb();
                // Passes this activity as both context and OnClick listener, so dialog choices
                // come back through onItem.
                shear_phone = new Dlg_Shear_phone(PSxx1.this,  PSxx1.this, num);


            }

            @Override
            public void onError(Response<String> response) {
                // Only calls super, so shear_phone stays null and tapping tv_fsx does nothing.
                super.onError(response);

            }
        });
    }
    //调取分享群发接口
    private void sendMsm() {
        String url = Url.getUrl() + "Work/send_sms";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // Wraps the displayed number in a one-element JSON array by string concatenation, e.g.
        // 13800000000 becomes [{"phone":"13800000000"}].
        String phon = "[{\"phone\":\"" + phone.getText().toString() + "\"}]";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", bean.getId());
        params.put("user_token", bean.getToken());
        params.put("qb", num);
        params.put("phone", phon);
        System.out.println("params= "+ params.toString());
        OkGo.<String>post(url).params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                // Shows a fixed success text only when code is 200; any other code shows the
                // server's msg.
                Toast.makeText(PSxx1.this,bindCode.getCode() == 200 ? "发送成功" : bindCode.getMsg(),Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(PSxx1.this,"发送错误",Toast.LENGTH_SHORT).show();

            }
        });
    }


    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone.getText().toString());
        intent.setData(data);
        startActivity(intent);
    }
}
