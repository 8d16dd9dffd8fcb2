/*
 * Shows the signed-in user's bank cards, lets an identity-verified user add a card, and hands a
 * summary list to DelBankList for unbinding. onCreate creates the empty myListData, binds the
 * adapter, registers a receiver for removals, and then fetches the list from the server. Every
 * later change mutates myListData and rebuilds the adapter through initBaseAdapter rather than
 * notifying an existing one. Cards arrive from the server fetch, from the add-card launcher
 * callback, or from a 1001 result in onActivityResult, while the broadcast receiver removes one by
 * position. The receiver is unregistered in onDestroy, so it only acts while this activity exists.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.BankAdapter;
import com.example.administrator.hlq.bean.ApiResponse;
import com.example.administrator.hlq.bean.BankInfo;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.BankListBean;
import com.example.administrator.hlq.listbean.DelBankListBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.dialog.CommonDialogFragment;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.reflect.TypeToken;
import com.quavirel.ocr.sdk.al.ActivityLauncher;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的银行卡列表
 */

public class BankMsgList extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private TitleView titleView;
    private TextView addbank;
    /**
     * Backing list shared by the adapter, data(), the receiver and both result paths. It must
     * exist before initBaseAdapter runs, which is why onCreate creates it first.
     */
    public List<BankListBean> myListData;
    BankListBean bankListBean;
    private ImageView tv_sz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_listview);


        initView();
        titleView.setTitle("我的银行卡");
        myListData = new ArrayList<>();
        initBaseAdapter();
        // Removal requests arrive as broadcasts with this action, and the matching unregister is
        // in onDestroy.
        IntentFilter filter = new IntentFilter("hahahahahahhahahahaha");
        registerReceiver(broadcastReceiver, filter);
        bankLists();

    }

    private void initView() {
        listView = findViewById(R.id.banklist);
        titleView = findViewById(R.id.titleView);
        addbank = findViewById(R.id.addbank);
        addbank.setOnClickListener(this);
        tv_sz = findViewById(R.id.tv_sz);
        tv_sz.setOnClickListener(this);

    }

    /**
     * A new BankAdapter is created on every call, so the list redraws from the current contents of
     * myListData.
     */
    private void initBaseAdapter() {
        BankAdapter badapter = new BankAdapter(BankMsgList.this, myListData);
        listView.setAdapter(badapter);
    }

    /**
     * Builds one summary row per card, in the same order, for the unbind screen. Spaces are
     * removed from the card number and its last four characters are kept; for example, "6222 0000
     * 1234 5678" becomes the bank name followed by "(5678)". Each row also carries the card id and
     * the fixed unbind label.
     */
    private ArrayList<DelBankListBean> data() {
        ArrayList<DelBankListBean> list = new ArrayList<DelBankListBean>();
        for (int i = 0; i < myListData.size(); i++) {
            DelBankListBean delBankListBean = new DelBankListBean();
            String bankCard = myListData.get(i).getCardNo().toString().replace(" ", "");
            String d = bankCard.substring(bankCard.length() - 4, bankCard.length());//截取字符
            String bankid = myListData.get(i).getCardId();
            delBankListBean.setName(myListData.get(i).getBankName() + "(" + d + ")");
            delBankListBean.setDel("解除绑定");
            delBankListBean.setBankid(bankid);
            list.add(delBankListBean);
        }
        return list;
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Position of the card to drop; with no "data1" extra it defaults to 0, the first
            // card. A negative position, or one at or past the list size, is ignored below and
            // changes nothing.
            int p = intent.getIntExtra("data1", 0);
            System.out.println("po= " + p);
            if (p < 0 || p >= myListData.size()) {
                return;
            }
            myListData.remove(p);
            initBaseAdapter();
        }
    };

    /**
     * 我的银行卡==显示
     */
    private void bankLists() {
        String url = Url.getUrl() + "bank/lists";

        // The "token" parameter is the md5 of Url.getToken() + user id + user token + time, and it
        // is sent together with the raw user token and the same time value.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String uid = userBean.getId();
        String token = userBean.getToken();
        Long time = Url.getTime();
        String tokens = Url.getToken() + uid + token + time;
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", uid);
        params.put("user_token", token);
        params.put("time", time + "");
        params.put("token", Url.md5(tokens));

        // The body is parsed into an ApiResponse holding a BankListBean list by JsonConverter and
        // turned into an observable by RxCallAdapter.
        OkGo.<ApiResponse<List<BankListBean>>>post(url)
                .params(params)
                .converter(JsonConverter.<ApiResponse<List<BankListBean>>>create(new TypeToken<ApiResponse<List<BankListBean>>>() {
                }.getType()))
                .adapt(RxCallAdapter.<ApiResponse<List<BankListBean>>>create(this))
                .subscribeWith(new DisposableObserver<ApiResponse<List<BankListBean>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(ApiResponse<List<BankListBean>> response) {
                        // The list is cleared before success is checked, so an unsuccessful
                        // response leaves an empty list rather than the old cards.
                        myListData.clear();
                        if (response.isSuccessfull()) {
                            myListData.addAll(response.getData());
                        }
                        initBaseAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        cancelProgressDialog();
                    }
                });
    }

    //跳转和点击效果
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addbank:
                UserBean userBean1 = (UserBean) SavaGetData.getBeanFromSp(BankMsgList.this, "user", "userBean");
                NimLog.d("BankMsgList", "idCardStatus: " + userBean1.getIdcardStatus());
                // The stored identity status decides the path: 1 opens the add-card screen, 3
                // shows the verification-in-progress dialog, and any other value offers the way to
                // verification.
                if (userBean1.getIdcardStatus() == 1) {
                    Intent intent = new Intent(BankMsgList.this, AddBankCardActivity.class);
                    // ActivityLauncher delivers the result to this callback; a null result intent
                    // changes nothing.
                    ActivityLauncher.with(BankMsgList.this).startActivityForResult(intent, new ActivityLauncher.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, Intent data) {
                            if (data != null) {
                                // The holder, bank name and card number are copied from the
                                // returned BankInfo into a new row bean.
                                BankInfo bankInfo = (BankInfo) data.getSerializableExtra("bankData");
                                bankListBean = new BankListBean();
                                bankListBean.setBankName(bankInfo.getBankName());
                                bankListBean.setName(bankInfo.getCardholder());
                                bankListBean.setCardNo(bankInfo.getCardNo());
                                // The card is appended locally, then the list is reloaded from the server
                                // so every card carries its card id.
                                myListData.add(bankListBean);
                                initBaseAdapter();
                                bankLists();
                            }
                        }
                    });
                } else if (userBean1.getIdcardStatus() == 3) {
                    showAuthingDialog();
                } else {
                    showToAuthDialog();
                }
                break;

            case R.id.tv_sz:
                data();
                // The summary rows travel to DelBankList as a parcelable array list under the
                // "data" key.
                Intent intent = new Intent(BankMsgList.this, DelBankList.class);
                ArrayList<DelBankListBean> list2 = data();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", list2); //再把数据放进bundle
                intent.putExtras(bundle); //把bundle 放进intent
                startActivity(intent);
                break;
        }
    }

    /**
     * Single "好的" button that only dismisses; shown when the status is 3.
     */
    private void showAuthingDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setMessage("您尚在认证中，请认证通过后再操作");
        dialogFragment.setSingleBtn(new CommonDialogFragment.OnClickDialogBtnListener() {
            @Override
            public void onClick(CommonDialogFragment dFragment, View v) {
                dFragment.dismiss();
            }
        }, "好的");
        dialogFragment.show(getSupportFragmentManager(), "authing_dialog");
    }

    /**
     * "取消" only dismisses, while "去认证" dismisses and opens MyEditActivity; this dialog uses the
     * same "authing_dialog" tag as the in-progress one.
     */
    private void showToAuthDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setMessage("您还未进行身份认证，请先进行身份认证。");
        dialogFragment.setLefBtn(new CommonDialogFragment.OnClickDialogBtnListener() {
            @Override
            public void onClick(CommonDialogFragment dFragment, View v) {
                dFragment.dismiss();
            }
        }, "取消");
        dialogFragment.setRightBtn(new CommonDialogFragment.OnClickDialogBtnListener() {
            @Override
            public void onClick(CommonDialogFragment dFragment, View v) {
                dFragment.dismiss();
                Intent intent = new Intent(BankMsgList.this, MyEditActivity.class);
                BankMsgList.this.startActivity(intent);
            }
        }, "去认证");
        dialogFragment.show(getSupportFragmentManager(), "authing_dialog");
    }

    //跳转展示数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK is handled. The bank name, holder and card number
        // come from the "etbank", "etname" and "etcode" extras, and the card is appended without a
        // card id.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            bankListBean = new BankListBean();
            bankListBean.setBankName(data.getStringExtra("etbank"));
            bankListBean.setName(data.getStringExtra("etname"));
            bankListBean.setCardNo(data.getStringExtra("etcode"));
            myListData.add(bankListBean);
            initBaseAdapter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Android reports a leaked receiver if it stays registered after the activity is
        // destroyed.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected boolean enableInitStatusBar() {
        return false;
    }

}
