package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.bean.JobNameList;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.MyFragment;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.example.administrator.hlq.view.job.HopageCheck;
import com.example.administrator.hlq.view.my.MyMakeMoneyActivity;
import com.example.administrator.hlq.view.my.MyMoneyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/**
 * The "my" tab of the main screen and the screens it opens: the wallet and the earn-coin hub.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    private UserBean me;

    /** Signs the phone in, opens the main screen and taps its "my" tab; the tab's view is returned. */
    private View myTab(String phone) {
        AppTestSupport.server();
        me = SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the my tab shows no MyFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many visitors user/getfangke lists for me. */
    private int visitors() throws Exception {
        Request request = new Request.Builder().url("http://www.app.example/api/user/getfangke")
                .post(new FormBody.Builder().add("user_id", me.getId()).add("user_token", me.getToken()).build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data").size();
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> table(String name) throws Exception {
        Field tables = ApiServer.class.getDeclaredField("tables");
        tables.setAccessible(true);
        return ((Map<String, List<JsonObject>>) tables.get(AppTestSupport.server())).get(name);
    }

    @Test
    public void myTabShowsTheProfileCopiesTheInviteCodeSharesAndRefreshes() throws Exception {
        View tab = myTab("13800000004");
        String visits = "被浏览次数:" + visitors();
        AppTestSupport.waitUntil(() -> "已绑定 >".equals(text(tab, R.id.tv_parent)) && visits.equals(text(tab, R.id.tv_caller))
                && "认证通过".equals(text(tab, R.id.rzstatus)));
        assertEquals("赵六", text(tab, R.id.userName));
        assertEquals("ZL0004", text(tab, R.id.tvlcode));
        ImageView avatar = tab.findViewById(R.id.my_img);
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return avatar.getDrawable() != null;
        });

        tab.findViewById(R.id.copy).performClick();
        AppTestSupport.waitForToast("复制成功");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZL0004", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Share an invite to WeChat friends: the request is built and handed to the SDK.
        Tag.getTag().setA(0);
        Thread.sleep(600);
        tab.findViewById(R.id.my_share).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        AppTestSupport.clickInLatestDialog("微信好友");
        AppTestSupport.waitUntil(() -> !share.isShowing());
        assertEquals(400, Tag.getTag().getA());

        // Someone views my profile; pull to refresh shows the new visit.
        JsonObject visit = new JsonObject();
        visit.addProperty("user_id", me.getId());
        visit.addProperty("visitor_id", "5");
        visit.addProperty("createtime", System.currentTimeMillis() / 1000);
        table("visitors").add(visit);
        String more = "被浏览次数:" + visitors();
        ((TextView) tab.findViewById(R.id.userName)).setText("");
        AppTestSupport.pullDown(tab.findViewById(R.id.radio));
        AppTestSupport.waitUntil(() -> "赵六".equals(text(tab, R.id.userName)) && more.equals(text(tab, R.id.tv_caller)));
    }

    @Test
    public void theWalletEntryOpensTheWallet() {
        View tab = myTab("13800000004");
        tab.findViewById(R.id.my_money).performClick();
        AppTestSupport.waitForStartedActivity(MyMoneyActivity.class);
    }

    @Test
    public void theEarnCoinHubShowsTheServersTasksAndATaskOpensItsScreen() throws Exception {
        View tab = myTab("13800000001");
        tab.findViewById(R.id.my_make_money).performClick();
        Intent open = AppTestSupport.waitForStartedActivity(MyMakeMoneyActivity.class);
        MyMakeMoneyActivity hub = Robolectric.buildActivity(MyMakeMoneyActivity.class, open).setup().get();
        View root = hub.getWindow().getDecorView();
        AppTestSupport.waitUntil(() -> text(root, R.id.tvRule).startsWith("邀请工友得50圈币；推荐工作得30圈币；")
                && !"0".equals(text(root, R.id.no_img)));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.two).getVisibility());

        // "推荐工作" opens the job search and its marker goes once the server has it read.
        hub.findViewById(R.id.make4).performClick();
        AppTestSupport.waitForStartedActivity(Hopage5check.class);
        AppTestSupport.waitUntil(() -> hub.findViewById(R.id.two).getVisibility() == View.INVISIBLE);

        // "帮好友找工作" lists the companies I work for; a row opens that company.
        Thread.sleep(600);
        hub.findViewById(R.id.make5).performClick();
        ListView companies = hub.findViewById(R.id.listtype);
        AppTestSupport.waitUntil(() -> companies.getAdapter() != null && hub.findViewById(R.id.sele).getVisibility() == View.VISIBLE);
        JobNameList.Data.Work first = (JobNameList.Data.Work) companies.getAdapter().getItem(0);
        assertEquals(first.getWcname(), text(companies.getAdapter().getView(0, null, companies), R.id.tvleave));
        companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);
        Intent company = AppTestSupport.waitForStartedActivity(HopageCheck.class);
        assertEquals(first.getId(), company.getStringExtra("companyId"));
        assertEquals(View.GONE, hub.findViewById(R.id.sele).getVisibility());
    }
}
