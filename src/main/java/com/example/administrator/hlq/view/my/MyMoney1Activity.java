/*
 * Lets the user withdraw their balance to a bank card. On creation it loads the user's cards (a
 * signed bank/lists request), the user profile and the withdraw notice, from which the first
 * number becomes the minimum amount. Clicks and list picks go through ViewClickAop, which receives
 * a join point plus a closure holding the arguments of the static handleClick and handleItemClick.
 * The flow is: tap the selector to open the card picker, pick a card to set card_id, then submit
 * an amount. Once the amount passes the checks, a password panel opens, and a finished password
 * calls WithdrawRequest, which closes the screen when the response code is 200.
 */
package com.example.administrator.hlq.view.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.example.administrator.hlq.adapter.CardAdapter;
import com.example.administrator.hlq.basedialog.Dlg_toast;
import com.example.administrator.hlq.bean.ApiResponse;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.InfoWithdrawBean;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.BankListBean;
import com.example.administrator.hlq.listbean.CardListBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.PasswordInputEdt;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.utils.dialog.CommonDialogFragment;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavirel.ocr.sdk.al.ActivityLauncher;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyMoney1Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, Dlg_toast.OnClick {
    /**
     * Built once in the static initializer. onClick pairs it with each click's target and View to
     * make a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    private static JoinPoint.StaticPart itemClickStaticPart;
    private TextView tis;
    /**
     * Dialog that reports back through onItem, where choice 1 dismisses it and finishes the
     * activity.
     */
    Dlg_toast toast1;
    private TextView tv_back;
    private TitleView titleView;
    private TextView tv_wj;
    private Button tvtj;
    private ListView listView;
    /**
     * The same list instance is handed to CardAdapter, so the adapter and the activity share it.
     * handleClick checks its size, handleItemClick indexes it, and WithdrawRequest falls back to
     * its first card.
     */
    List<BankListBean> mList;
    private LinearLayout lsel;
    private RelativeLayout rasel;
    private TextView tv_ca;
    private RelativeLayout racolor;
    private TextView tv3;
    private EditText tx_money;
    private RelativeLayout input;
    private PasswordInputEdt etpassword;
    private CardListBean cardListBean;
    /**
     * Empty until a card is picked in the list. WithdrawRequest treats "" as "use the first card
     * in mList".
     */
    private String card_id = "";
    private TextView tv_price;
    TextView dialogMessageView;
    TextView dialogActionView;
    int paypass;
    /**
     * Null until the info/withdraw response arrives. isBelowMinimum treats null or empty as "no
     * minimum", so a submit before then is not limited.
     */
    private String minWithdraw;
    private int tag = 1;

    static {
        // Runs before any instance exists, so both descriptors are ready before the first click
        // callback.
        initStaticParts();
    }

    // Join point descriptors handed to ViewClickAop around the click callbacks
    private static void initStaticParts() {
        // The method signatures built here describe onClick(View) and onItemClick(AdapterView,
        // View, int, long), matching the join points created in those methods.
        Factory factory = new Factory("MyMoney1Activity.java", MyMoney1Activity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyMoney1Activity",
                        "android.view.View", "view", "", "void"), 287);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.MyMoney1Activity",
                        "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 497);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mList must exist before initBaseAdapter hands it to the adapter, and initView must find
        // listView first. The requests start last because their callbacks write into views found
        // in initView.
        setContentView(R.layout.fragment_my_money_tx);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("提现");
        mList = new ArrayList<>();
        initView();
        initBaseAdapter();
        cardRequest();
        infoRequest();
        infoWithdraw();
    }

    @Override
    protected void onRestart() {
        // Returning from another screen, such as adding a card or identity editing, reloads cards
        // and profile. The withdraw notice and minWithdraw keep their earlier values.
        super.onRestart();
        cardRequest();
        infoRequest();
    }

    private void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        toast1 = new Dlg_toast(this, this);


        tv_wj = findViewById(R.id.tv_wj);
        tv_wj.setOnClickListener(this);
        tv_ca = findViewById(R.id.tv_ca);
        tv_price = findViewById(R.id.tv_price);

        // handleClick compares this text with the literal "0". A balance shown as "0.00" therefore
        // does not trigger the insufficient-balance toast.
        tv_price.setText(getIntent().getStringExtra("price"));

        tis = findViewById(R.id.tis);
        tx_money = findViewById(R.id.tx_money);
        tx_money.setOnClickListener(this);
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        tvtj = findViewById(R.id.tvtj);
        tvtj.setOnClickListener(this);
        lsel = findViewById(R.id.lsel);
        lsel.setOnClickListener(this);
        rasel = findViewById(R.id.ra_sel);
        rasel.setOnClickListener(this);
        racolor = findViewById(R.id.racolor);
        input = findViewById(R.id.ra_input);
        etpassword = findViewById(R.id.et_password);
        etpassword.setOnClickListener(this);
        // The password widget's completion callback is the only path into WithdrawRequest, and it
        // passes the entered password through unchanged.
        etpassword.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String psw) {
                WithdrawRequest(psw);
            }
        });
    }

    final void initBaseAdapter() {
        CardAdapter adapter = new CardAdapter(this, mList);
        listView.setAdapter(adapter);
    }

    private void cardRequest() {
        // Assumes a logged-in user saved in preferences under "user"/"userBean". The request
        // signature is md5(Url.getToken() + userId + userToken + time), and time is sent alongside
        // it.
        String url = Url.getUrl() + "bank/lists";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String userId = userBean.getId();
        String userToken = userBean.getToken();
        String time = "" + Url.getTime();
        String signSource = Url.getToken() + userId + userToken + time;

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_token", userToken);
        map.put("time", time);
        map.put("token", Url.md5(signSource));

        // The TypeToken lets JsonConverter build the generic ApiResponse<List<BankListBean>> type.
        // RxCallAdapter is bound to this activity, and BankCardListObserver receives the result.
        OkGo.<ApiResponse<List<BankListBean>>>post(url)
                .params(map)
                .converter(JsonConverter.<ApiResponse<List<BankListBean>>>create(new TypeToken<ApiResponse<List<BankListBean>>>() {
                }.getType()))
                .adapt(RxCallAdapter.create(this))
                .subscribeWith(new BankCardListObserver(this));
    }


    /**
     * Branches on the stored identity status. 1 opens AddBankCardActivity for a result, 3 shows
     * the pending-review dialog, and any other value asks the user to verify first.
     */
    final void addBankCard() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MyMoney1Activity.this, "user", "userBean");
        NimLog.d("BankMsgList", "idCardStatus: " + userBean.getIdcardStatus());
        if (userBean.getIdcardStatus() == 1) {
            Intent intent = new Intent(this, AddBankCardActivity.class);
            ActivityLauncher.with(this).startActivityForResult(intent, new ActivityLauncher.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // The card list reloads only when the result carries an Intent. resultCode is
                    // not checked.
                    if (data != null) {
                        //重新请求银行卡
                        cardRequest();
                    }
                }
            });
        } else if (userBean.getIdcardStatus() == 3) {
            showAuthingDialog();
        } else {
            showToAuthDialog();
        }
    }

    //审核中
    private void showAuthingDialog() {
        // The single button only dismisses, and the user stays on this screen.
        final CommonDialogFragment df = new CommonDialogFragment();
        df.setMessage("您尚在认证中，请认证通过后再操作");
        df.setSingleBtn(new CommonDialogFragment.OnClickDialogBtnListener() {
            @Override
            public void onClick(CommonDialogFragment dialog, View view) {
                dialog.dismiss();
            }
        }, "好的");
        df.show(getSupportFragmentManager(), "authing_dialog");
    }

    private void showToAuthDialog() {
        final CommonDialogFragment df = new CommonDialogFragment();
        df.setMessage("您还未进行身份认证，请先进行身份认证。");
        // The left button leaves the withdraw screen entirely. The right button opens
        // MyEditActivity and keeps this activity, so onRestart refreshes cards and profile on
        // return.
        df.setLefBtn(new CommonDialogFragment.OnClickDialogBtnListener() {
            @Override
            public void onClick(CommonDialogFragment dialog, View view) {
                dialog.dismiss();
                finish();
            }
        }, "取消");
        df.setRightBtn(new CommonDialogFragment.OnClickDialogBtnListener() {
            @Override
            public void onClick(CommonDialogFragment dialog, View view) {
                dialog.dismiss();
                Intent intent = new Intent(MyMoney1Activity.this, MyEditActivity.class);
                startActivity(intent);
            }
        }, "去认证");
        df.show(getSupportFragmentManager(), "authing_dialog");
    }

    /**
     * Static so the aspect can run it with the activity passed in. Every branch works through the
     * activity argument, never through this.
     */
    static final void handleClick(MyMoney1Activity activity, View view, JoinPoint point) {
        InputMethodManager imm1;
        switch (view.getId()) {
            case R.id.lsel:
                // Hides the password panel and keyboard first. It then checks the balance text,
                // then whether any card exists, before showing the picker and its overlay.
                activity.input.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (activity.tv_price.getText().toString().equals("0")) {
                    ToastHelper.showToast(activity.getApplicationContext(), "余额不足，无法提现");
                } else {
                    if (activity.mList.size() > 0) {
                        activity.rasel.setVisibility(View.VISIBLE);
                        activity.racolor.setVisibility(View.VISIBLE);
                    } else {
                        ToastHelper.showToast(activity.getApplicationContext(), "请先去添加银行卡");
                    }
                }
                break;

            // Tapping the picker container closes it together with the dimming overlay.
            case R.id.ra_sel:
                activity.rasel.setVisibility(View.GONE);
                activity.racolor.setVisibility(View.GONE);
                break;
            // Only closes the password panel and overlay; it does not finish the activity.
            case R.id.tv_back:
                activity.input.setVisibility(View.GONE);
                activity.racolor.setVisibility(View.GONE);
                break;
            case R.id.tx_money:
                // Focus is restored here because the tvtj branch sets the amount field unfocusable
                // while the password panel is open. The keyboard is then forced up on the tapped
                // field.
                activity.tx_money.setFocusable(true);
                activity.tx_money.setFocusableInTouchMode(true);
                activity.tx_money.requestFocus();
                imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.tv_wj:
                // Opens MyMoney3Activity through BaseActivity's initIntent and also clears any
                // open panel.
                activity.initIntent(MyMoney3Activity.class);
                activity.input.setVisibility(View.GONE);
                activity.racolor.setVisibility(View.GONE);
                break;
            case R.id.tvtj:
                // The amount and minWithdraw are both compared as numbers. For example, 50
                // against a minimum of 100 shows the minimum toast.
                if (TextUtils.isEmpty(activity.tx_money.getText().toString())) {
                    ToastHelper.showToast(activity.getApplicationContext(), "请输入提现金额");
                } else if (isBelowMinimum(activity.tx_money.getText().toString(), activity.minWithdraw)) {
                    ToastHelper.showToast(activity.getApplicationContext(), "提现金额不能低于" + activity.minWithdraw + "元");
                } else {
                    // Clears earlier digits so a retry starts empty, then moves focus from the
                    // amount field to the password widget. toggleSoftInput then flips the keyboard
                    // state for the new focus.
                    activity.etpassword.clearAll();
                    activity.tx_money.setFocusable(false);
                    activity.etpassword.setFocusable(true);
                    activity.etpassword.setFocusableInTouchMode(true);
                    activity.etpassword.requestFocus();
                    activity.racolor.setVisibility(View.VISIBLE);
                    activity.input.setVisibility(View.VISIBLE);
                    InputMethodManager imm2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }

    /**
     * Returns false when no minimum is known. Returns true when either value fails to parse, which
     * blocks the submit. For example, "abc" against "100" is true, "150" against "100" is false,
     * and "100" against "100" is false because equal is not below.
     */
    private static boolean isBelowMinimum(String amount, String min) {
        if (TextUtils.isEmpty(min)) {
            return false;
        }
        try {
            return Double.parseDouble(amount) < Double.parseDouble(min);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            aop.aroundOnClick(new MyMoney1ActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged and
            // unwrapped.
            throw rethrow(t);
        }
    }

    private void infoWithdraw() {
        // Sent without user id, token or signature. The response data string fills the notice text
        // and also supplies minWithdraw.
        OkGo.<String>post(Url.getUrl() + "info/withdraw")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        InfoWithdrawBean withdrawBean = gson.fromJson(response.body(), InfoWithdrawBean.class);
                        tis.setText("备注：" + withdrawBean.getData());
                        // For example, a notice reading "minimum 100, fee 2" yields "100".
                        minWithdraw = getNumbers(withdrawBean.getData());
                    }
                });
    }

    /**
     * Returns the first run of ASCII digits, or "" if there is none. The loop returns on its first
     * match, so "10.5" yields "10" and later numbers are ignored.
     */
    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    private void WithdrawRequest(String psw) {
        String url = Url.getUrl() + "finance/withdraw";

        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String userId = userBean.getId();
        String userToken = userBean.getToken();
        // The amount is sent as the raw field text. It has already passed the empty and minimum
        // checks in the tvtj branch.
        String money = tx_money.getText().toString();
        String time = "" + Url.getTime();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_token", userToken);
        map.put("money", money);
        // With no card picked it uses the first card. With no cards at all it closes the panels
        // and stops before any request is sent.
        if ("".equals(card_id)) {
            if (mList.isEmpty()) {
                input.setVisibility(View.GONE);
                racolor.setVisibility(View.GONE);
                ToastHelper.showToast(getApplicationContext(), "请先去添加银行卡");
                return;
            }
            map.put("card_id", mList.get(0).getCardId());
        } else {
            map.put("card_id", card_id);
        }
        map.put("pay_password", psw);

        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();
                        BindCode bindCodeBean = gson.fromJson(response.body(), BindCode.class);

                        // Only code 200 clears the password, shows the server message and finishes
                        // the screen. Any other code closes the panels and shows the message in a
                        // custom-styled toast, leaving the amount for another try.
                        if (bindCodeBean.getCode() == 200) {
                            etpassword.setText("");
                            input.setVisibility(View.GONE);
                            racolor.setVisibility(View.GONE);
                            Toast toast = Toast.makeText(MyMoney1Activity.this,bindCodeBean.getMsg(), Toast.LENGTH_LONG);
                            // Both outcome toasts sit 300 pixels above the bottom so they stay
                            // clear of the keyboard area.
                            toast.setGravity(Gravity.BOTTOM, 0, 300);
                            toast.show();
                            MyMoney1Activity.this.finish();
                        } else {
                            input.setVisibility(View.GONE);
                            racolor.setVisibility(View.GONE);
                            TextView textView=new TextView(getApplicationContext());
                            textView.setText(bindCodeBean.getMsg());
                            textView.setTextSize(17);
                            textView.setBackgroundResource(R.drawable.border_toast);
                            textView.setPadding(40,20,40,20);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            Toast toast =new Toast(getApplicationContext());
                            toast.setView(textView);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.BOTTOM, 0, 300);
                            toast.show();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure also closes the panels, so the password widget is
                        // never left open after a failed call.
                        super.onError(response);
                        input.setVisibility(View.GONE);
                        racolor.setVisibility(View.GONE);
                        ToastHelper.showToast(getApplicationContext(), "网络异常，提现失败");
                    }
                });
    }

    private void infoRequest() {
        // Unlike cardRequest, this sends only id and token. UserInfoRefreshObserver receives the
        // userBean loaded here along with the parsed JsonInfoBean.
        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId());
        map.put("user_token", userBean.getToken());
        OkGo.<JsonInfoBean>post(Url.USER_INFO)
                .params(map)
                .converter(JsonConverter.<JsonInfoBean>create(new TypeToken<JsonInfoBean>() {
                }.getType()))
                .adapt(RxCallAdapter.create(this))
                .subscribe(new UserInfoRefreshObserver(this, userBean));
    }

    @Override
    protected boolean enableInitStatusBar() {
        // Overrides BaseActivity's status-bar hook with false for this screen.
        return false;
    }

    /**
     * Closes the picker, stores the id of the card at position i in mList, then refreshes the
     * selected-card label.
     */
    static final void handleItemClick(MyMoney1Activity activity, AdapterView<?> adapterView, View view, int i, long l,
            JoinPoint point) {
        activity.rasel.setVisibility(View.GONE);
        activity.racolor.setVisibility(View.GONE);
        activity.card_id = activity.mList.get(i).getCardId();
        activity.showSelectedBank();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The int and long arguments are boxed so they fit the join point's and the closure's
        // Object arrays. They are laid out in handleItemClick's parameter order.
        try {
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
            aop.aroundOnItemClick(new MyMoney1ActivityOnItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Does nothing while mList is empty. Otherwise it searches linearly for card_id and keeps
     * mList.get(0) when there is no match, including the empty card_id before any pick.
     */
    final void showSelectedBank() {
        if (mList.size() > 0) {
            BankListBean listBean = mList.get(0);
            // show the card the user picked, falling back to the first one
            for (BankListBean bean : mList) {
                if (TextUtils.equals(card_id, bean.getCardId())) {
                    listBean = bean;
                    break;
                }
            }
            String cardNo = listBean.getCardNo();
            // For example, cardNo "6222000011112222" gives "2222", shown as bank name plus card
            // type name followed by "(2222)".
            String lastFour = cardNo.substring(cardNo.length() - 4);
            String bankTitle = listBean.getBankName() + listBean.getCardTypeName();
            tv_ca.setText(bankTitle + " (" + lastFour + ")");
        }
    }

    @Override
    public void onItem(int i) {
        switch (i) {
            case 1:
                toast1.dismiss();
                finish();
                break;

        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
