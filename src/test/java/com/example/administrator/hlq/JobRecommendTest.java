package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.message.Message5Activity;
import com.example.administrator.hlq.view.my.BHYZGZActivity;
import com.example.administrator.hlq.view.my.HomePageZGZ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs recommended to 张三 (seed user 1) by friends and by the system, and 张三 recommending a job
 * to a friend without work.
 */
@RunWith(RobolectricTestRunner.class)
public class JobRecommendTest {

    private static void signInAsWorker() {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
    }

    private static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Taps after the app's 500 ms guard against double taps, once earlier answers are in. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(600);
        AppTestSupport.settle();
        v.performClick();
    }

    @Test
    public void recommendedJobsFromFriendsAndTheSystemOpenTheirDetail() {
        signInAsWorker();
        Message5Activity screen = Robolectric.buildActivity(Message5Activity.class,
                AppTestSupport.fromMainScreen(R.id.ll_message, R.id.message_jobs)).setup().get();
        ListView friends = screen.findViewById(R.id.listview);
        ListView system = screen.findViewById(R.id.myListView);
        AppTestSupport.waitUntil(() -> count(friends) > 0 && count(system) > 0);
        assertEquals(1, count(friends));
        assertEquals("保洁（长期）", text(friends, 0, R.id.workname));
        assertEquals("李四", text(friends, 0, R.id.username));
        // Jobs in my city at a company I don't work at: 深圳华强电子厂's two, newest first.
        assertEquals(2, count(system));
        assertEquals("普通操作员（短期）", text(system, 0, R.id.workname));
        assertEquals("深圳华强电子厂", text(system, 1, R.id.workaddress));

        friends.performItemClick(friends.getAdapter().getView(0, null, friends), 0, 0);
        Intent detail = AppTestSupport.waitForStartedActivity(GZXQActivity.class);
        assertEquals("5", detail.getStringExtra("id"));
        assertEquals("tag", detail.getStringExtra("tag"));
        system.performItemClick(system.getAdapter().getView(1, null, system), 1, 1);
        assertEquals("12", AppTestSupport.waitForStartedActivity(GZXQActivity.class).getStringExtra("id"));
    }

    @Test
    public void aFriendWithoutWorkGetsAJobRecommendedForCoinsOnce() throws Exception {
        signInAsWorker();
        BHYZGZActivity friends = Robolectric.buildActivity(BHYZGZActivity.class).setup().get();
        ListView people = friends.findViewById(R.id.mListView);
        AppTestSupport.waitUntil(() -> count(people) == 3);
        assertEquals("李四", text(people, 0, R.id.name));
        people.getAdapter().getView(0, null, people).findViewById(R.id.tjwork).performClick();
        Intent suit = AppTestSupport.waitForStartedActivity(HomePageZGZ.class);
        assertEquals("2", suit.getStringExtra("uid"));

        HomePageZGZ jobs = Robolectric.buildActivity(HomePageZGZ.class, suit).setup().get();
        ListView list = jobs.findViewById(R.id.listview);
        AppTestSupport.waitUntil(() -> count(list) == 25);
        assertEquals("保安（长期）", text(list, 0, R.id.name));
        assertEquals("推荐", text(list, 0, R.id.tj));
        HomePageZGZ earlier = Robolectric.buildActivity(HomePageZGZ.class, suit).setup().get();
        ListView stale = earlier.findViewById(R.id.listview);
        AppTestSupport.waitUntil(() -> count(stale) == 25);
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tj));
        // The coins offered are job 1's recommend reward.
        AppTestSupport.waitUntil(() -> "100".equals(((TextView) jobs.findViewById(R.id.tv_num)).getText().toString()));
        assertEquals(View.VISIBLE, jobs.findViewById(R.id.hint).getVisibility());
        tap(jobs.findViewById(R.id.tvtime));
        assertEquals(View.INVISIBLE, jobs.findViewById(R.id.hint).getVisibility());
        AppTestSupport.waitUntil(() -> "已推荐".equals(text(list, 0, R.id.tj)));

        // A screen opened before then still offers the job; the server refuses, and the row stays unmarked.
        ShadowToast.reset();
        tap(stale.getAdapter().getView(0, null, stale).findViewById(R.id.tj));
        AppTestSupport.waitUntil(() -> "100".equals(((TextView) earlier.findViewById(R.id.tv_num)).getText().toString()));
        tap(earlier.findViewById(R.id.tvtime));
        AppTestSupport.waitForToast("已为好友推荐过该工作");
        assertEquals("推荐", text(stale, 0, R.id.tj));

        // The server keeps it: opened again, the job shows as recommended and can't be again.
        // (opened anew while the list came before the recommendation was stored)
        ListView[] again = new ListView[1];
        AppTestSupport.waitUntil(() -> {
            if (again[0] == null || count(again[0]) == 25 && !"已推荐".equals(text(again[0], 0, R.id.tj))) {
                again[0] = Robolectric.buildActivity(HomePageZGZ.class, suit).setup().get().findViewById(R.id.listview);
            }
            return count(again[0]) == 25 && "已推荐".equals(text(again[0], 0, R.id.tj));
        });
        ShadowToast.reset();
        tap(again[0].getAdapter().getView(0, null, again[0]).findViewById(R.id.tj));
        AppTestSupport.waitForToast("已为好友推荐过该工作");
    }
}
