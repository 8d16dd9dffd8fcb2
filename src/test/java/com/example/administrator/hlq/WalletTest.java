package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.BankListBean;
import com.example.administrator.hlq.listbean.BillListBean;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.my.AddBankCardActivity;
import com.example.administrator.hlq.view.my.AffirmBankCardActivity;
import com.example.administrator.hlq.view.my.BankMsgList;
import com.example.administrator.hlq.view.my.DelBankList;
import com.example.administrator.hlq.view.my.EditBankCardInfoActivity;
import com.example.administrator.hlq.view.my.MyBillActivity;
import com.example.administrator.hlq.view.my.MyGradesActivity;
import com.example.administrator.hlq.view.my.MyMake1Activity;
import com.example.administrator.hlq.view.my.MyMake2Activity;
import com.example.administrator.hlq.view.my.MyMoney1Activity;
import com.example.administrator.hlq.view.my.MyMoney3Activity;
import com.example.administrator.hlq.view.my.MyMoney4Activity;
import com.example.administrator.hlq.view.my.MyMoneyActivity;
import com.example.administrator.hlq.view.my.MySFRZToOne;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The wallet, opened the way the "my" tab opens it: balance, pay password, withdrawal, bills,
 * coins, bank cards and the VIP level, each answered by the replacement server's ledger.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static UserBean signIn(String phone) {
        AppTestSupport.server();
        return SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone,
                phone.startsWith("139") ? MySFRZToOne.class : MainActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The wallet's balance once the server has answered (the layout shows "0" before). */
    private static String walletBalance() {
        MyMoneyActivity wallet = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> !text(wallet, R.id.no_img).equals("0"));
        return text(wallet, R.id.no_img);
    }

    /** Taps a view again once ViewClickAop's half second between taps is over. */
    private static void clickAgain(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
    }

    private static <T> List<T> rows(ListView list) {
        List<T> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add((T) list.getAdapter().getItem(i));
        }
        return out;
    }

    /** The income of this month in the listed bills, as User/picture should count it. */
    private static double incomeThisMonth(List<BillListBean> bills, String format) {
        String month = new SimpleDateFormat(format).format(new Date());
        double sum = 0;
        for (BillListBean b : bills) {
            if ("2".equals(b.getType()) && b.getTime().startsWith(month)) {
                sum += Double.parseDouble(b.getPrice());
            }
        }
        return sum;
    }

    @Test
    public void walletShowsTheLedgerBalance() {
        signIn("13800000001");
        assertEquals("3500", walletBalance());
    }

    @Test
    public void payPasswordIsSetTwiceAndKeptByTheServer() throws Exception {
        UserBean user = signIn("13908000001");
        MyMoneyActivity wallet = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> "2".equals(paypass(user)));
        wallet.findViewById(R.id.money_code).performClick();
        Intent open = AppTestSupport.waitForStartedActivity(MyMoney3Activity.class);
        MyMoney3Activity screen = Robolectric.buildActivity(MyMoney3Activity.class, open).setup().get();
        EditText password = screen.findViewById(R.id.et_password);
        password.setText("135790");
        AppTestSupport.waitUntil(() -> text(screen, R.id.tv_hint).equals("请再次输入支付密码") && password.length() == 0);
        password.setText("135791");
        AppTestSupport.waitForToast("两次输入的密码不一致");
        password.setText("135790");
        AppTestSupport.waitUntil(() -> password.length() == 0);
        password.setText("135790");
        AppTestSupport.waitForToast("支付密码设置成功");
        assertTrue(screen.isFinishing());
        assertEquals("1", paypass(user));
    }

    /** paypass of user/info: "1" set, "2" not yet. */
    private static String paypass(UserBean user) {
        Request request = new Request.Builder().url("http://www.app.example/api/user/info")
                .post(new FormBody.Builder().add("user_id", user.getId()).add("user_token", user.getToken()).build()).build();
        try {
            String body = new OkHttpClient().newCall(request).execute().body().string();
            com.google.gson.JsonElement paypass = com.google.gson.JsonParser.parseString(body).getAsJsonObject()
                    .getAsJsonObject("data").get("paypass");
            return paypass == null ? null : paypass.getAsString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void withdrawalChecksTheMinimumAndPasswordThenShowsInTheBills() throws Exception {
        signIn("13800000003");
        MyMoneyActivity wallet = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> !text(wallet, R.id.no_img).equals("0"));
        double before = Double.parseDouble(text(wallet, R.id.no_img));
        wallet.findViewById(R.id.money_tx).performClick();
        Intent open = AppTestSupport.waitForStartedActivity(MyMoney1Activity.class);
        assertEquals(text(wallet, R.id.no_img), open.getStringExtra("price"));

        MyMoney1Activity tx = Robolectric.buildActivity(MyMoney1Activity.class, open).setup().get();
        AppTestSupport.waitUntil(() -> text(tx, R.id.tv_ca).equals("中国建设银行借记卡 (4321)")
                && text(tx, R.id.tis).startsWith("备注："));
        EditText amount = tx.findViewById(R.id.tx_money);
        amount.setText("50");
        tx.findViewById(R.id.tvtj).performClick();
        AppTestSupport.waitForToast("提现金额不能低于100元");
        assertEquals(View.GONE, tx.findViewById(R.id.ra_input).getVisibility());

        amount.setText("150");
        clickAgain(tx.findViewById(R.id.tvtj));
        assertEquals(View.VISIBLE, tx.findViewById(R.id.ra_input).getVisibility());
        ((EditText) tx.findViewById(R.id.et_password)).setText("111111");
        AppTestSupport.waitUntil(() -> tx.findViewById(R.id.ra_input).getVisibility() == View.GONE);
        assertTrue(!tx.isFinishing());
        clickAgain(tx.findViewById(R.id.tvtj));
        ((EditText) tx.findViewById(R.id.et_password)).setText("246810");
        AppTestSupport.waitForToast("提现申请已提交");
        assertTrue(tx.isFinishing());

        assertEquals(before - 150, Double.parseDouble(walletBalance()), 0.001);
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        ListView list = bills.findViewById(R.id.mListView);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        BillListBean newest = (BillListBean) list.getAdapter().getItem(0);
        assertEquals("提现到中国建设银行(4321)", newest.getDetail());
        assertEquals("150.00", newest.getPrice());
        assertEquals("1", newest.getType());
    }

    @Test
    public void cashBillsAndTheirChartComeFromTheLedger() {
        signIn("13800000001");
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        ListView list = bills.findViewById(R.id.mListView);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && !text(bills, R.id.numprice).isEmpty());
        List<BillListBean> rows = rows(list);
        assertEquals("圈币兑换", rows.get(0).getDetail());
        assertEquals("100.00", rows.get(0).getPrice());
        assertEquals("余额 3500.00", rows.get(0).getMsg());
        assertEquals("工资结算", rows.get(rows.size() - 1).getDetail());
        assertEquals(incomeThisMonth(rows, "yyyy.MM"), Double.parseDouble(text(bills, R.id.numprice)), 0.001);
    }

    @Test
    public void coinBillsOpenFromTheWalletWithTheirChart() {
        signIn("13800000001");
        MyMoneyActivity wallet = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        wallet.findViewById(R.id.money_bill).performClick();
        Intent open = AppTestSupport.waitForStartedActivity(MyMoney4Activity.class);
        MyMoney4Activity coins = Robolectric.buildActivity(MyMoney4Activity.class, open).setup().get();
        ListView list = coins.findViewById(R.id.mListView);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && !text(coins, R.id.numprice).isEmpty());
        List<BillListBean> rows = rows(list);
        assertEquals("兑换现金", rows.get(0).getDetail());
        assertEquals("1000", rows.get(0).getPrice());
        assertEquals("1", rows.get(0).getType());
        assertEquals(5, rows.size());
        assertEquals(incomeThisMonth(rows, "yyyy-MM"), Double.parseDouble(text(coins, R.id.numprice)), 0.001);
    }

    @Test
    public void coinsAreExchangedForCash() {
        signIn("13800000004");
        MyMake1Activity exchange = Robolectric.buildActivity(MyMake1Activity.class).setup().get();
        AppTestSupport.waitUntil(() -> !text(exchange, R.id.tv_money).equals("0"));
        int coins = Integer.parseInt(text(exchange, R.id.quanbi));
        assertEquals(String.valueOf(coins / 10), text(exchange, R.id.tv_money));
        ((EditText) exchange.findViewById(R.id.et_price)).setText("100");
        exchange.findViewById(R.id.btok).performClick();
        AppTestSupport.waitForToast("兑换成功，10.00元已存入钱包");
        assertTrue(exchange.isFinishing());

        MyMake1Activity again = Robolectric.buildActivity(MyMake1Activity.class).setup().get();
        AppTestSupport.waitUntil(() -> text(again, R.id.quanbi).equals(String.valueOf(coins - 100)));
    }

    @Test
    public void coinsAreToppedUpWithTheWalletCash() {
        signIn("13800000003");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyMake2Activity.class).putExtra("finance", "0");
        MyMake2Activity topUp = Robolectric.buildActivity(MyMake2Activity.class, open).setup().get();
        assertEquals("0", text(topUp, R.id.quanbi));
        ((EditText) topUp.findViewById(R.id.et_money)).setText("10");
        topUp.findViewById(R.id.btok).performClick();
        AppTestSupport.waitForToast("充值成功，获得100圈币");
        assertTrue(topUp.isFinishing());

        MyMake1Activity coins = Robolectric.buildActivity(MyMake1Activity.class).setup().get();
        AppTestSupport.waitUntil(() -> text(coins, R.id.quanbi).equals("100"));
    }

    @Test
    public void bankCardIsAddedInThreeStepsFromTheCardList() throws Exception {
        signIn("13800000004");
        BankMsgList cards = Robolectric.buildActivity(BankMsgList.class).setup().get();
        cards.findViewById(R.id.addbank).performClick();
        ShadowActivity cardsShadow = shadowOf(cards);
        Intent add = cardsShadow.getNextStartedActivityForResult().intent;
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());

        // The camera's picture, and beside it the fields the OCR stand-in reads off it.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File card = new File(dir, "card.jpg");
        try (FileOutputStream out = new FileOutputStream(card)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        Files.write(new File(dir, "card.txt").toPath(),
                "bankCardNumber=6230 5800 0012 3456 789\nbankName=平安银行\nbankCardType=1\n".getBytes(StandardCharsets.UTF_8));

        AddBankCardActivity scan = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        scan.findViewById(R.id.cameraLayout).performClick();
        ShadowActivity scanShadow = shadowOf(scan);
        AppTestSupport.waitUntil(() -> scanShadow.peekNextStartedActivityForResult() != null);
        Intent camera = scanShadow.getNextStartedActivityForResult().intent;
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        Intent pick = shadowOf(shot).getNextStartedActivityForResult().intent;
        shadowOf(shot).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(card)));
        scanShadow.receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());

        Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(() -> {
            ShadowActivity.IntentForResult next = scanShadow.getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(AffirmBankCardActivity.class.getName())) {
                started[0] = next.intent;
            }
            return started[0] != null;
        });
        Intent affirmIntent = started[0];
        AffirmBankCardActivity affirm = Robolectric.buildActivity(AffirmBankCardActivity.class, affirmIntent).setup().get();
        affirm.findViewById(R.id.nextBtn).performClick();
        Intent editIntent = shadowOf(affirm).getNextStartedActivityForResult().intent;
        EditBankCardInfoActivity edit = Robolectric.buildActivity(EditBankCardInfoActivity.class, editIntent).setup().get();
        assertEquals("平安银行", text(edit, R.id.bankNameTv));
        edit.findViewById(R.id.bindBankBtn).performClick();
        AppTestSupport.waitForToast("请输入银行预留手机号");
        ((EditText) edit.findViewById(R.id.mobileEt)).setText("13800000004");
        edit.findViewById(R.id.bindBankBtn).performClick();
        AppTestSupport.waitForToast("绑定成功");
        assertTrue(edit.isFinishing());

        shadowOf(affirm).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        scanShadow.receiveResult(affirmIntent, Activity.RESULT_OK, shadowOf(affirm).getResultIntent());
        cardsShadow.receiveResult(add, Activity.RESULT_OK, scanShadow.getResultIntent());
        ListView shown = cards.findViewById(R.id.banklist);
        List<BankListBean> listed = rows(shown);
        assertEquals("6230580000123456789", listed.get(listed.size() - 1).getCardNo());

        BankMsgList reopened = Robolectric.buildActivity(BankMsgList.class).setup().get();
        ListView list = reopened.findViewById(R.id.banklist);
        AppTestSupport.waitUntil(() -> {
            for (Object o : rows(list)) {
                BankListBean b = (BankListBean) o;
                if ("6230580000123456789".equals(b.getCardNo()) && "平安银行".equals(b.getBankName())
                        && "借记卡".equals(b.getCardTypeName())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void bankCardIsUnboundFromTheManageScreen() {
        signIn("13800000005");
        BankMsgList cards = Robolectric.buildActivity(BankMsgList.class).setup().get();
        ListView list = cards.findViewById(R.id.banklist);
        AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);
        cards.findViewById(R.id.tv_sz).performClick();
        Intent manage = AppTestSupport.waitForStartedActivity(DelBankList.class);
        DelBankList del = Robolectric.buildActivity(DelBankList.class, manage).setup().get();
        ListView rows = del.findViewById(R.id.del_banklist);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("招商银行(1111)", ((TextView) first.findViewById(R.id.name)).getText().toString());
        first.findViewById(R.id.del).performClick();
        assertEquals(View.VISIBLE, del.findViewById(R.id.gl_sz).getVisibility());
        del.findViewById(R.id.tv_qrjc).performClick();
        AppTestSupport.waitForToast("解除绑定成功");
        assertEquals(1, rows.getAdapter().getCount());
        AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);

        BankMsgList reopened = Robolectric.buildActivity(BankMsgList.class).setup().get();
        ListView left = reopened.findViewById(R.id.banklist);
        AppTestSupport.waitUntil(() -> left.getAdapter().getCount() == 1
                && "中国农业银行".equals(((BankListBean) left.getAdapter().getItem(0)).getBankName()));
    }

    @Test
    public void vipLevelComesFromTheServer() {
        signIn("13800000005");
        MyGradesActivity grades = Robolectric.buildActivity(MyGradesActivity.class).setup().get();
        ListView levels = grades.findViewById(R.id.vipList);
        AppTestSupport.waitUntil(() -> levels.getAdapter() != null);
        assertEquals("LV0", text(grades, R.id.tvthis));
        assertEquals("0", text(grades, R.id.sum_tv));
        assertEquals("1", text(grades, R.id.tvj_sum));
        assertEquals("LV1", text(grades, R.id.tvdj));
        assertEquals(5, levels.getAdapter().getCount());
        View top = levels.getAdapter().getView(4, null, levels);
        assertEquals("LV5", ((TextView) top.findViewById(R.id.tvvip)).getText().toString());
    }
}
