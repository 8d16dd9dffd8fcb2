package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.example.administrator.hlq.view.job.Hopage5check1;
import com.example.administrator.hlq.view.job.Hopage5check2;
import com.example.administrator.hlq.view.job.ListWork;
import com.example.administrator.hlq.view.message.GZXQActivityMess;
import com.example.administrator.hlq.view.my.MyEditActivity;
import com.example.administrator.hlq.view.my.MyMake4Activity;
import com.example.administrator.hlq.view.my.MyMake6Activity;
import com.example.administrator.hlq.view.my.MySFRZToOne;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The job list with its filters and search, the jobs of a type, and the job detail.
 */
@RunWith(RobolectricTestRunner.class)
public class JobListTest {

    private static void signIn(String phone, Class<?> next) {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, next);
    }

    /** The text of the view with this id in every row of the list. */
    private static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** Taps a view that may have been tapped just before, after ViewClickAop's half second against double taps, once earlier answers are in. */
    private static void tapAgain(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        AppTestSupport.settle();
        view.performClick();
    }

    /** Taps the row that shows this text (in its tlist view). */
    private static void tapRow(ListView list, String text) {
        AppTestSupport.waitUntil(() -> column(list, R.id.tlist).contains(text));
        int position = column(list, R.id.tlist).indexOf(text);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void theJobListPagesAndOpensAJob() {
        signIn("13800000001", MainActivity.class);
        Hopage5check screen = Robolectric.buildActivity(Hopage5check.class).setup().get();
        ListView list = screen.findViewById(R.id.myListView);
        AppTestSupport.waitUntil(() -> count(list) == 10);
        assertEquals("保安（长期）", column(list, R.id.name).get(0));

        // Pull up twice: the second page, then the rest of the 25 seeded jobs.
        screen.onNegativeRefresh();
        AppTestSupport.waitUntil(() -> count(list) == 20);
        screen.onNegativeRefresh();
        AppTestSupport.waitUntil(() -> count(list) == 25);
        // Pull down reloads the same rows.
        list.setAdapter(null);
        screen.onPositiveRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> count(list) == 25);

        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent detail = AppTestSupport.waitForStartedActivity(GZXQActivity.class);
        assertEquals("22", detail.getStringExtra("id"));
    }

    @Test
    public void eachFilterNarrowsTheListAndResetWidensIt() {
        signIn("13800000001", MainActivity.class);
        Hopage5check screen = Robolectric.buildActivity(Hopage5check.class).setup().get();
        ListView list = screen.findViewById(R.id.myListView);
        ListView first = screen.findViewById(R.id.listview1);
        ListView second = screen.findViewById(R.id.listview2);
        AppTestSupport.waitUntil(() -> count(list) == 10);

        // City, then district.
        screen.findViewById(R.id.tvcity).performClick();
        tapRow(first, "深圳市");
        tapRow(second, "宝安区");
        tapAgain(screen.findViewById(R.id.tv_ok));
        AppTestSupport.waitUntil(() -> column(list, R.id.address).stream().allMatch("宝安精密五金有限公司"::equals));
        assertEquals("深圳市宝安区", ((TextView) screen.findViewById(R.id.tvcity)).getText().toString());
        assertTrue(count(list) > 0 && count(list) < 10);
        tapAgain(screen.findViewById(R.id.tv_reset));
        AppTestSupport.waitUntil(() -> count(list) == 10);

        // Job type, then sub-type.
        screen.findViewById(R.id.tvzhiwei).performClick();
        tapRow(first, "保安保洁");
        tapRow(second, "保安");
        tapAgain(screen.findViewById(R.id.tv_ok));
        AppTestSupport.waitUntil(() -> count(list) < 10 && column(list, R.id.name).stream().allMatch(n -> n.startsWith("保安")));
        tapAgain(screen.findViewById(R.id.tv_reset));
        AppTestSupport.waitUntil(() -> count(list) == 10);

        // Pay unit, then range.
        screen.findViewById(R.id.tvpay).performClick();
        tapRow(first, "日薪");
        tapRow(second, "200-300");
        tapAgain(screen.findViewById(R.id.tv_ok));
        AppTestSupport.waitUntil(() -> count(list) > 0 && count(list) < 10
                && column(list, R.id.tvcolro11).stream().allMatch("/日"::equals));
        for (String price : column(list, R.id.price)) {
            String[] range = price.split("-");
            assertTrue(price, Integer.parseInt(range[1]) >= 200 && Integer.parseInt(range[0]) <= 300);
        }
        tapAgain(screen.findViewById(R.id.tv_reset));
        AppTestSupport.waitUntil(() -> count(list) == 10);

        // A search needs a word.
        screen.findViewById(R.id.zgz_ok).performClick();
        AppTestSupport.waitForToast("请输入内容再搜索");
        ((EditText) screen.findViewById(R.id.tv1)).setText("番禺");
        tapAgain(screen.findViewById(R.id.zgz_ok));
        AppTestSupport.waitUntil(() -> count(list) > 0 && count(list) < 10
                && column(list, R.id.address).stream().allMatch("番禺电气安装工程公司"::equals));
    }

    @Test
    public void thePickedTypeListsItsJobs() {
        signIn("13800000001", MainActivity.class);
        Hopage5check1 search = Robolectric.buildActivity(Hopage5check1.class).setup().get();
        search.findViewById(R.id.zgz_ok).performClick();
        ShadowActivity shadow = shadowOf(search);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(ListWork.class.getName(), pick.intent.getComponent().getClassName());
        ListWork picker = Robolectric.buildActivity(ListWork.class, pick.intent).setup().get();
        tapRow(picker.findViewById(R.id.list1), "搬运工");
        tapRow(picker.findViewById(R.id.list2), "物品搬运");
        shadow.receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        search.findViewById(R.id.tvpay).performClick();
        Intent byType = AppTestSupport.waitForStartedActivity(Hopage5check2.class);
        assertEquals("物品搬运", byType.getStringExtra("type"));
        Hopage5check2 jobs = Robolectric.buildActivity(Hopage5check2.class, byType).setup().get();
        ListView list = jobs.findViewById(R.id.listview);
        AppTestSupport.waitUntil(() -> count(list) > 0);
        assertTrue(column(list, R.id.name).stream().allMatch(n -> n.startsWith("物品搬运")));
        assertEquals(3, count(list));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("19", AppTestSupport.waitForStartedActivity(GZXQActivity.class).getStringExtra("id"));
    }

    private static GZXQActivity openJob(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GZXQActivity.class).putExtra("id", id);
        GZXQActivity detail = Robolectric.buildActivity(GZXQActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.tvw)).length() > 0);
        return detail;
    }

    /** Taps "我要报名" once user/certification has answered. */
    private static void applyWhenCertificationLoaded(GZXQActivity detail) {
        AppTestSupport.settle();
        tapAgain(detail.findViewById(R.id.tv_wybm));
    }

    /** The text of the latest toast that shows its own view (ViewUtil.toast). */
    private static String latestToastView() {
        return ShadowToast.getLatestToast() == null || !(ShadowToast.getLatestToast().getView() instanceof TextView) ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static String text(GZXQActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void theJobDetailCollectsAppliesRecommendsSharesAndNavigates() {
        signIn("13800000001", MainActivity.class);
        GZXQActivity detail = openJob("9");
        assertEquals("保安（长期）", text(detail, R.id.jobName));
        assertEquals("福田物业管理有限公司", text(detail, R.id.tvw));
        assertEquals("500", text(detail, R.id.tuijian));
        assertEquals("推荐的好友入职满7天，推荐人得500元", text(detail, R.id.tuijian_p));

        // Collect, then uncollect on the next visit.
        detail.findViewById(R.id.xx_sz).performClick();
        AppTestSupport.waitUntil(() -> "收藏成功".equals(latestToastView()));
        GZXQActivity again = openJob("9");
        again.findViewById(R.id.xx_sz).performClick();
        AppTestSupport.waitUntil(() -> "已取消收藏".equals(latestToastView()));

        // Apply once.
        applyWhenCertificationLoaded(detail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.x1).getVisibility());
        detail.findViewById(R.id.tvtime1).performClick();
        AppTestSupport.waitForToast("报名成功");
        assertEquals("已报名", text(detail, R.id.tv_wybm));
        assertEquals("已报名", text(openJob("9"), R.id.tv_wybm));

        // Recommend to a friend for the reward.
        ListView friends = detail.findViewById(R.id.item_recommend);
        assertEquals(3, count(friends));
        // a friend picked and then cancelled is not shown as recommended
        friends.getAdapter().getView(1, null, friends).findViewById(R.id.tv_recommend).performClick();
        detail.findViewById(R.id.end).performClick();
        View row = friends.getAdapter().getView(0, null, friends);
        row.findViewById(R.id.tv_recommend).performClick();
        AppTestSupport.waitUntil(() -> "500".equals(text(detail, R.id.tv_num)));
        detail.findViewById(R.id.tvtime).performClick();
        AppTestSupport.waitUntil(() -> "已推荐".equals(((TextView) friends.getAdapter().getView(0, null, friends)
                .findViewById(R.id.tv_recommend)).getText().toString()));
        assertEquals("立即推荐", column(friends, R.id.tv_recommend).get(1));
        assertEquals("已推荐", column(openJob("9").findViewById(R.id.item_recommend), R.id.tv_recommend).get(0));

        // Share to WeChat: the request is built and handed to the SDK.
        Tag.getTag().setA(0);
        detail.findViewById(R.id.tv_fx).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.x2).getVisibility());
        detail.findViewById(R.id.wxpy).performClick();
        assertEquals(200, Tag.getTag().getA());
        assertEquals(View.GONE, detail.findViewById(R.id.x2).getVisibility());

        // Navigate: no map app, then Amap.
        detail.findViewById(R.id.jobAddress).performClick();
        AppTestSupport.waitForToast("未检测到手机应用的地图软件");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        tapAgain(detail.findViewById(R.id.jobAddress));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertEquals("androidamap://navi?sourceApplication=hlq&lat=22.5431&lon=114.0579&dev=0&style=2", map.getDataString());
    }

    @Test
    public void anUnverifiedUserIsSentToVerification() {
        signIn("13906000001", MySFRZToOne.class);
        GZXQActivity detail = openJob("3");
        applyWhenCertificationLoaded(detail);
        Intent verify = AppTestSupport.waitForStartedActivity(MyEditActivity.class);
        assertEquals("3", verify.getStringExtra("tag"));
        assertFalse(detail.findViewById(R.id.x1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theJobDetailFromAMessageSignsUpCollectsAndUnfolds() {
        GZXQActivityMess detail = Robolectric.buildActivity(GZXQActivityMess.class).setup().get();
        detail.findViewById(R.id.tv_zk).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.line).getVisibility());
        assertEquals("收起", ((TextView) detail.findViewById(R.id.tv_zk)).getText().toString());
        detail.findViewById(R.id.xx_sz).performClick();
        assertEquals("收藏成功", ((TextView) detail.findViewById(R.id.tv_sz)).getText().toString());
        detail.findViewById(R.id.tv_wybm).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.x1).getVisibility());
        detail.findViewById(R.id.tvtime1).performClick();
        assertEquals("已报名", ((TextView) detail.findViewById(R.id.tv_wybm)).getText().toString());
    }

    @Test
    public void theOtherScreensOnTheJobListLayoutOpenWithTheirTitles() {
        MyMake4Activity find = Robolectric.buildActivity(MyMake4Activity.class).setup().get();
        assertTrue(AppTestSupport.findByText(find.findViewById(R.id.titleView), "找工作") != null);
        MyMake6Activity share = Robolectric.buildActivity(MyMake6Activity.class).setup().get();
        assertTrue(AppTestSupport.findByText(share.findViewById(R.id.titleView), "分享工作") != null);
    }
}
