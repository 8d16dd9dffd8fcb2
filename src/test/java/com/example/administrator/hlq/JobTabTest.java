package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.WheelView;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.WDGZActivity;
import com.example.administrator.hlq.view.job.Hopage2check;
import com.example.administrator.hlq.view.job.Hopage2check1;
import com.example.administrator.hlq.view.job.Hopage3chech1;
import com.example.administrator.hlq.view.job.Hopage3check;
import com.example.administrator.hlq.view.job.Hopage4chech1;
import com.example.administrator.hlq.view.job.Hopage4check;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.example.administrator.hlq.view.job.HopageCheck;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The job tab's screens for 张三 (seed user 1, at work in two companies), opened with the extras
 * the job tab gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class JobTabTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    private static void signInAsWorker() {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
    }

    /** The main screen after sign-in with its job tab chosen, once the tab's list has come. */
    private static RecyclerView openJobTab(MainActivity main) {
        main.findViewById(R.id.ll_job).performClick();
        AppTestSupport.waitUntil(() -> {
            RecyclerView list = jobTab(main).findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && !ShadowDialog.getLatestDialog().isShowing() && list.getChildCount() > 0;
        });
        return jobTab(main).findViewById(R.id.recyclerView);
    }

    /** The job tab's view (the home tab has a recyclerView of its own). */
    private static View jobTab(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.example.administrator.hlq.view.JobFragment2).findFirst().get().getView();
    }

    private static TextView row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps a row of a RecyclerView the way a finger does (its touch listeners see it). */
    private static void touch(RecyclerView list, int childIndex) {
        View child = list.getChildAt(childIndex);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jobTabShowsMyEmployersAndSwitchesBetweenThemWithTheRecommendedJobsBelow() throws Exception {
        signInAsWorker();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openJobTab(main);
        // company strip, card, functions, workmate title and job, system title and the two jobs in
        // my city at a company I am not at (深圳华强电子厂), newest first
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("福田物业管理有限公司", row(list, 1, R.id.tvname).getText().toString());
        assertEquals("深圳市福田区深南大道6001号", row(list, 1, R.id.tvaddress).getText().toString());
        assertEquals("保洁（长期）", row(list, 4, R.id.workname).getText().toString());
        assertEquals("李四", row(list, 4, R.id.username).getText().toString());
        assertEquals("普通操作员（短期）", row(list, 6, R.id.workname).getText().toString());
        assertEquals("500", row(list, 6, R.id.rewardTv).getText().toString());
        assertEquals("200", row(list, 7, R.id.rewardTv).getText().toString());
        // the welfare tags follow the job (包住, 包吃, 五险): 保洁 has 包吃 and 五险, job 12 五险, and a
        // row reused for job 24 shows none
        assertEquals(View.GONE, row(list, 4, R.id.z1).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4, R.id.ci).getVisibility());
        assertEquals(View.VISIBLE, row(list, 7, R.id.xian).getVisibility());
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(7);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(reused, 6);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.xian).getVisibility());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.z1).getVisibility());
        row(list, 6, R.id.workname);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("24", AppTestSupport.waitForStartedActivity(GZXQActivity.class).getStringExtra("id"));
        row(list, 4, R.id.workname);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("5", AppTestSupport.waitForStartedActivity(GZXQActivity.class).getStringExtra("id"));

        list.scrollToPosition(0);
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView strip = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView;
        AppTestSupport.waitUntil(() -> strip.getChildCount() == 2);
        touch(strip, 1);
        AppTestSupport.waitUntil(() -> "宝安精密五金有限公司".equals(row(list, 1, R.id.tvname).getText().toString()));

        row(list, 2, R.id.work_kq).performClick();
        assertEquals("2", AppTestSupport.waitForStartedActivity(HopageCheck.class).getStringExtra("companyId"));
        row(list, 2, R.id.imageview2).performClick();
        assertEquals("2", AppTestSupport.waitForStartedActivity(Hopage2check.class).getStringExtra("companyId"));
        row(list, 2, R.id.imageview3).performClick();
        AppTestSupport.waitForStartedActivity(Hopage3check.class);
        main.findViewById(R.id.my_work).performClick();
        AppTestSupport.waitForStartedActivity(WDGZActivity.class);
    }

    @Test
    public void withoutAnEmployerTheCardLeadsToTheJobList() {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000003", MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openJobTab(main);
        assertEquals("还没有工作快去找工作吧！ >>", row(list, 0, R.id.tvaddress).getText().toString());
        assertEquals(View.INVISIBLE, row(list, 0, R.id.tvname).getVisibility());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.waitForStartedActivity(Hopage5check.class);
    }

    private static <T extends Activity> T open(Class<T> screen, String companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (companyId != null) {
            intent.putExtra("companyId", companyId);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps after the app's 500 ms guard against double taps on one view, once earlier answers are in. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(600);
        AppTestSupport.settle();
        v.performClick();
    }

    @Test
    public void clockInNeedsTheLocationThenPunchesAndShowsAnotherDaysPunches() throws Exception {
        signInAsWorker();
        Application app = RuntimeEnvironment.getApplication();
        HopageCheck noFix = open(HopageCheck.class, "2");
        AppTestSupport.waitUntil(() -> text(noFix, R.id.tv_num).startsWith("今日打卡"));
        ShadowToast.reset();
        noFix.findViewById(R.id.begintime).performClick();
        AppTestSupport.waitForToast("未获取到位置，请开启定位");

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5405);
        here.setLongitude(113.9345);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        HopageCheck check = open(HopageCheck.class, "2");
        AppTestSupport.waitUntil(() -> text(check, R.id.tv_num).startsWith("今日打卡"));
        int before = Integer.parseInt(text(check, R.id.tv_num).replaceAll("\\D", ""));
        check.findViewById(R.id.begintime).performClick();
        AppTestSupport.waitForToast(before == 0 ? "上班打卡成功" : "下班打卡成功");
        AppTestSupport.waitUntil(() -> text(check, R.id.tv_num).equals("今日打卡" + (before + 1) + "次，工时共计"));
        assertTrue(text(check, R.id.tvftime).startsWith("开始工作时间"));

        // 1 December, from the calendar (its months count from 0): the seeded punches of that day.
        check.onSelectedDayChange((CalendarView) check.findViewById(R.id.cv), 2026, 11, 1);
        AppTestSupport.waitUntil(() -> text(check, R.id.location_end).equals("深圳市宝安区西乡大道88号东门"));
        assertEquals(TimeFromDateUtils.fromDate("HH:mm", "1796085000"), text(check, R.id.starttime));
        assertEquals(TimeFromDateUtils.fromDate("HH:mm", "1796117400"), text(check, R.id.endtime));
        assertEquals("9小时0分钟", text(check, R.id.time));
        // A day with the start punch alone shows it, and no end or hours from the day before.
        JsonObject startOnly = new JsonObject();
        startOnly.addProperty("user_id", "1");
        startOnly.addProperty("work_id", "2");
        startOnly.addProperty("day", "2026-12-02");
        startOnly.addProperty("starttime", "1796171400");
        startOnly.addProperty("address", "深圳市宝安区西乡大道88号");
        MyTabTest.table("punches").add(startOnly);
        check.onSelectedDayChange((CalendarView) check.findViewById(R.id.cv), 2026, 11, 2);
        AppTestSupport.waitUntil(() -> text(check, R.id.location_end).isEmpty());
        assertEquals(TimeFromDateUtils.fromDate("HH:mm", "1796171400"), text(check, R.id.starttime));
        assertEquals("", text(check, R.id.endtime));
        assertEquals("", text(check, R.id.time));
        assertEquals("今日打卡1次，工时共计", text(check, R.id.tv_num));
        check.onSelectedDayChange((CalendarView) check.findViewById(R.id.cv), 2026, 10, 2);
        AppTestSupport.waitUntil(() -> check.findViewById(R.id.coding).getVisibility() == View.INVISIBLE);

        // Leaving the screen ends its clock.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ActivityController<HopageCheck> screen = Robolectric.buildActivity(HopageCheck.class,
                new Intent(app, HopageCheck.class).putExtra("companyId", "2")).setup();
        Thread clock = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof HopageCheck.TimeThread && !running.contains(t)).findFirst().get();
        screen.destroy();
        clock.join(5000);
        assertFalse(clock.isAlive());
    }

    /** Picks the date and time on the wheels of the latest sheet and confirms. */
    private static void pickTime(Hopage2check form, int textId, int hour) throws InterruptedException {
        tap(form.findViewById(textId));
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        ((WheelView) sheet.getWindow().findViewById(R.id.new_hour)).setCurrentItem(hour);
        ((WheelView) sheet.getWindow().findViewById(R.id.new_mins)).setCurrentItem(30);
        sheet.getWindow().findViewById(R.id.set).performClick();
    }

    @Test
    public void leaveNeedsAReasonThenIsSentAndListedFirst() throws Exception {
        signInAsWorker();
        Hopage2check form = open(Hopage2check.class, "2");
        ShadowToast.reset();
        form.findViewById(R.id.btok).performClick();
        AppTestSupport.waitForToast("请输入请假事由");

        String reason = "孩子生病 " + System.nanoTime();
        ((EditText) form.findViewById(R.id.etmsg)).setText(reason);
        form.findViewById(R.id.typerow).performClick();
        ListView types = form.findViewById(R.id.listtype);
        AppTestSupport.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertEquals("病假", text(form, R.id.leavetype));
        assertEquals(View.GONE, form.findViewById(R.id.sele).getVisibility());

        pickTime(form, R.id.etstarttime, 8);
        pickTime(form, R.id.etendtime, 11);
        assertEquals("3小时0分钟", text(form, R.id.timeSlice));
        String day = String.format("%tF", Calendar.getInstance());
        assertEquals(day + " 08:30", text(form, R.id.etstarttime));
        tap(form.findViewById(R.id.btok));
        AppTestSupport.waitForToast("提交成功");
        assertEquals("", text(form, R.id.etmsg));
        List<JsonObject> leaves = MyTabTest.table("leaves");
        assertEquals("2", leaves.get(leaves.size() - 1).get("cate_id").getAsString());

        tap(form.findViewById(R.id.www));
        Intent records = AppTestSupport.waitForStartedActivity(Hopage2check1.class);
        assertEquals("2", records.getStringExtra("companyId"));
        Hopage2check1 list = Robolectric.buildActivity(Hopage2check1.class, records).setup().get();
        ListView rows = list.findViewById(R.id.listleave);
        AppTestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 2);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals(reason, ((TextView) first.findViewById(R.id.msg)).getText().toString());
        assertEquals(day + " 08:30", ((TextView) first.findViewById(R.id.starttime)).getText().toString());
        assertEquals("3小时0分钟", ((TextView) first.findViewById(R.id.status)).getText().toString());
        View last = rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows);
        assertEquals("家中有事", ((TextView) last.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void earningsAndRewardsShowTheServersTotalsAndDetailsAndOpenTheirRules() throws Exception {
        signInAsWorker();
        Hopage3check gx = open(Hopage3check.class, null);
        ListView gxRows = gx.findViewById(R.id.listview);
        AppTestSupport.waitUntil(() -> gxRows.getAdapter() != null);
        assertEquals("260", text(gx, R.id.allprice));
        assertEquals("2.60", text(gx, R.id.tv_sum));
        assertEquals("300", text(gx, R.id.yyall));
        assertEquals(3, gxRows.getAdapter().getCount());
        assertEquals("工友李四打卡", ((TextView) gxRows.getAdapter().getView(0, null, gxRows).findViewById(R.id.detail)).getText().toString());
        assertEquals("+120", ((TextView) gxRows.getAdapter().getView(0, null, gxRows).findViewById(R.id.price)).getText().toString());
        gx.findViewById(R.id.tv_guize).performClick();
        Hopage3chech1 rules = Robolectric.buildActivity(Hopage3chech1.class, AppTestSupport.waitForStartedActivity(Hopage3chech1.class)).setup().get();
        assertEquals("http://www.rules.example/webview/index/index/type/rule", shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl());

        Hopage4check yq = open(Hopage4check.class, null);
        ListView yqRows = yq.findViewById(R.id.listview);
        AppTestSupport.waitUntil(() -> yqRows.getAdapter() != null);
        assertEquals("300", text(yq, R.id.allprice));
        assertEquals("3.00", text(yq, R.id.tv_sum));
        assertEquals("450", text(yq, R.id.tv_sum1));
        assertEquals(1, yqRows.getAdapter().getCount());
        assertEquals("推荐李四入职宝安精密五金", ((TextView) yqRows.getAdapter().getView(0, null, yqRows).findViewById(R.id.detail)).getText().toString());
        yq.findViewById(R.id.zgy_sm).performClick();
        Hopage4chech1 find = Robolectric.buildActivity(Hopage4chech1.class, AppTestSupport.waitForStartedActivity(Hopage4chech1.class)).setup().get();
        assertEquals("http://www.app-host.example/webview/index/index/type/find", shadowOf((WebView) find.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void myWorkListsEveryJobNewestFirstWithItsStatus() {
        signInAsWorker();
        WDGZActivity work = open(WDGZActivity.class, null);
        ListView rows = work.findViewById(R.id.listview);
        AppTestSupport.waitUntil(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("保洁（长期）", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("在职", ((TextView) first.findViewById(R.id.status)).getText().toString());
        assertEquals("李四", ((TextView) first.findViewById(R.id.username)).getText().toString());
        assertEquals("/月", ((TextView) first.findViewById(R.id.day)).getText().toString());
        View last = rows.getAdapter().getView(2, null, rows);
        assertEquals("已离职", ((TextView) last.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_sys).getVisibility());
    }
}
