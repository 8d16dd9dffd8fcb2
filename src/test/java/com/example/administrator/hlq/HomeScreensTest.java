package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.listbean.PriceListBean;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.SYSActivity;
import com.example.administrator.hlq.view.FQQLActivity;
import com.example.administrator.hlq.view.homepage.HD1Activity;
import com.example.administrator.hlq.view.my.HomePageDZH;
import com.example.administrator.hlq.view.my.PSxx;
import com.example.administrator.hlq.view.my.SoSoActivityJG;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab and the screens it opens, from sign-in on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    /** Signs the phone in and opens the main screen on its home tab. */
    private static MainActivity home(String phone) {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a row of a list the way a finger would. */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps a child of a list drawn by a RecyclerView, as a finger would. */
    private static void tapChild(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        View child = list.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The company of the user's newest current employment, as seeded in the employments table. */
    private static String seededCompany(String userId) throws java.io.IOException {
        String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server-data.json")), java.nio.charset.StandardCharsets.UTF_8);
        com.google.gson.JsonObject newest = null;
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonObject("tables").getAsJsonArray("employments")) {
            com.google.gson.JsonObject row = e.getAsJsonObject();
            if (userId.equals(row.get("user_id").getAsString()) && "1".equals(row.get("status").getAsString())
                    && (newest == null || row.get("createtime").getAsLong() >= newest.get("createtime").getAsLong())) {
                newest = row;
            }
        }
        return newest.get("company_name").getAsString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheUsersStateAndRefreshes() throws java.io.IOException {
        MainActivity main = home("13800000001");
        AppTestSupport.waitUntil(() -> "圈币可兑换￥ 12".equals(text(main, R.id.duihuan)));
        assertEquals("张三", text(main, R.id.textview_name));
        assertEquals("[上班]", text(main, R.id.jobyn));
        assertEquals(seededCompany("1"), text(main, R.id.company));
        assertEquals("0", text(main, R.id.textview_num3));
        assertEquals("0", text(main, R.id.textview_num));
        ((TextView) main.findViewById(R.id.textview_name)).setText("");
        AppTestSupport.pullDown(main.findViewById(R.id.radio));
        AppTestSupport.waitUntil(() -> "张三".equals(text(main, R.id.textview_name)));
    }

    @Test
    public void aPromotionIsJoinedWithAnEditedAddressAndShared() {
        MainActivity main = home("13800000001");
        RecyclerView strip = main.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 1);
        tapChild(strip, 0);
        Intent open = AppTestSupport.waitForStartedActivity(HD1Activity.class);
        assertEquals("1", open.getStringExtra("activeid"));
        HD1Activity detail = Robolectric.buildActivity(HD1Activity.class, open).setup().get();
        AppTestSupport.waitUntil(() -> "普工".equals(text(detail, R.id.jobname)));
        assertEquals("剩余名额：48", text(detail, R.id.pson));
        assertEquals("3", text(detail, R.id.surplus));
        ListView addresses = detail.findViewById(R.id.mListView);
        AppTestSupport.waitUntil(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 1);

        // edit the address, picking another region
        View row = addresses.getAdapter().getView(0, null, addresses);
        row.findViewById(R.id.edit).performClick();
        assertEquals("张三", text(detail, R.id.name));
        detail.findViewById(R.id.xz_cs).performClick();
        ListView picker = detail.findViewById(R.id.listview3);
        tapRow(picker, 0);
        tapRow(picker, 0);
        tapRow(picker, 2);
        View edit = detail.findViewById(R.id.x2);
        assertEquals("广东省深圳市宝安区", ((TextView) edit.findViewById(R.id.address)).getText().toString());
        ((EditText) detail.findViewById(R.id.xxaddress)).setText("福永街道8号");
        detail.findViewById(R.id.ok1).performClick();
        AppTestSupport.waitUntil(() -> detail.myListData.size() == 1 && "广东 深圳市宝安区 福永街道8号".equals(detail.myListData.get(0).getAddress()));

        // join with it and share to WeChat friends
        detail.findViewById(R.id.fenx).performClick();
        tapRow(addresses, 0);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        AppTestSupport.clickInLatestDialog("微信好友");
        AppTestSupport.waitUntil(() -> !share.isShowing());
    }

    @Test
    public void rankingsAndFriendsOpenProfilesAndClearTheRedDot() {
        MainActivity main = home("13800000001");
        ListView wealth = main.findViewById(R.id.mListView);
        AppTestSupport.waitUntil(() -> wealth.getAdapter() != null && wealth.getAdapter().getCount() == 5);
        // richest first, by the coins of the ledger
        for (int i = 1; i < 5; i++) {
            assertTrue(Long.parseLong(((PriceListBean) wealth.getAdapter().getItem(i - 1)).getPrice())
                    >= Long.parseLong(((PriceListBean) wealth.getAdapter().getItem(i)).getPrice()));
        }
        tapRow(wealth, 1);
        assertEquals(((PriceListBean) wealth.getAdapter().getItem(1)).getId(), AppTestSupport.waitForStartedActivity(PSxx.class).getStringExtra("uid"));
        // the circle (李四, 王五, 赵六 were referred by 张三) ranked by income: 王五 earned 600.00
        ListView circle = main.findViewById(R.id.allListView);
        AppTestSupport.waitUntil(() -> circle.getAdapter() != null && circle.getAdapter().getCount() >= 3);
        tapRow(circle, 0);
        assertEquals("3", AppTestSupport.waitForStartedActivity(PSxx.class).getStringExtra("uid"));

        // the newest coworkers (the other users) and the friends without work (李四, 王五, 赵六)
        RecyclerView newest = main.findViewById(R.id.headimg);
        AppTestSupport.waitUntil(() -> newest.getAdapter() != null && "3".equals(text(main, R.id.nowork)));
        assertTrue(newest.getAdapter().getItemCount() >= 4);
        assertEquals(String.valueOf(newest.getAdapter().getItemCount()), text(main, R.id.newfriend));
        AppTestSupport.waitUntil(() -> main.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE);
        // every red-dot answer is in before the tap hides the dot
        AppTestSupport.settle();
        main.findViewById(R.id.linearLayout).performClick();
        AppTestSupport.waitForStartedActivity(HomePageDZH.class);
        assertEquals(View.GONE, main.findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void plusMenuAndOptionsMenuOpenTheirScreens() {
        MainActivity main = home("13800000001");
        main.findViewById(R.id.tv_adda).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.add).getVisibility());
        main.findViewById(R.id.tv_sys).performClick();
        AppTestSupport.waitForStartedActivity(SYSActivity.class);
        assertTrue(shadowOf(main).clickMenuItem(R.id.faqiqliao));
        AppTestSupport.waitForStartedActivity(FQQLActivity.class);
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndFindsPeopleUntilCleared() {
        MainActivity main = home("13800000003");
        main.findViewById(R.id.home_soso).performClick();
        Intent open = AppTestSupport.waitForStartedActivity(SoSoActivity.class);
        org.robolectric.android.controller.ActivityController<SoSoActivity> first = Robolectric.buildActivity(SoSoActivity.class, open).setup();
        SoSoActivity search = first.get();
        EditText query = search.findViewById(R.id.etss);
        query.setText("  ");
        search.findViewById(R.id.tv_ss).performClick();
        assertEquals("取消", text(search, R.id.tv_ss));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        query.setText("普工");
        search.findViewById(R.id.tv_ss).performClick();
        Intent results = AppTestSupport.waitForStartedActivity(SoSoActivityJG.class);
        assertEquals("普工", results.getStringExtra("type"));

        SoSoActivityJG found = Robolectric.buildActivity(SoSoActivityJG.class, results).setup().get();
        ListView people = found.findViewById(R.id.friendListView);
        AppTestSupport.waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() >= 1);
        assertEquals("张三", ((TextView) people.getAdapter().getView(0, null, people).findViewById(R.id.name)).getText().toString());
        // each of the tab's searches shows a person once
        AppTestSupport.settle();
        int shown = 0;
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            shown += "张三".contentEquals(((TextView) people.getAdapter().getView(i, null, people).findViewById(R.id.name)).getText()) ? 1 : 0;
        }
        assertEquals(1, shown);

        found.findViewById(R.id.ht).performClick();
        ListView topics = found.findViewById(R.id.huatiListView);
        AppTestSupport.waitUntil(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 1);
        assertEquals("#普工求职#", ((TextView) topics.getAdapter().getView(0, null, topics).findViewById(R.id.name)).getText().toString());

        // the history survives the screen and the clearing empties it
        first.pause();
        SoSoActivity again = Robolectric.buildActivity(SoSoActivity.class, open).setup().get();
        android.widget.GridView history = again.findViewById(R.id.gridview);
        assertEquals(1, history.getAdapter().getCount());
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }
}
