package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.hlq.HuaTi.PostTopicAct;
import com.example.administrator.hlq.HuaTi.TopicCircleAct;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.my.MySFRZToOne;
import com.example.administrator.hlq.view.my.PSxx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The topic circle (area 4): the topic square, a topic's page, publishing and reading posts, and
 * what reached me. Topics 1 and 3 hold seeded posts; each test signs in its own phone.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCircleTest {

    /** Signs a fresh phone in (it goes on to complete its profile) or a seed user (main screen). */
    static void signIn(String phone) {
        AppTestSupport.server();
        Class<?> next = phone.startsWith("138") ? MainActivity.class : MySFRZToOne.class;
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, next);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the screen shows the text, and returns the view that shows it. */
    static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        AppTestSupport.waitUntil(() -> (found[0] = AppTestSupport.findByText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    static View row(RecyclerView list, int position) {
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tapAndToast(View view, String toast) {
        ShadowToast.reset();
        view.performClick();
        AppTestSupport.waitForToast(toast);
    }

    @Test
    public void topicSquareShowsEachCategorysTopicsAndOpensATopic() {
        signIn("13909000001");
        TopicCircleAct square = open(TopicCircleAct.class, new Intent());
        waitForText(square, "#电子厂日常#");
        waitForText(square, "#普工求职#");

        ViewPager pager = square.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        waitForText(square, "建筑").performClick();
        assertEquals(1, pager.getCurrentItem());
        View topic = waitForText(square, "#工地生活#");

        ShadowActivity shadow = shadowOf(square);
        ((View) topic.getParent().getParent()).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(PostTopicAct.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("tag"));
    }

    @Test
    public void topicPageShowsHotOrLatestPostsCollectsLikesAndOpensPicturesAndPosters() {
        signIn("13909000002");
        PostTopicAct page = open(PostTopicAct.class, new Intent().putExtra("tag", "1"));
        waitForText(page, "#电子厂日常#");
        waitForText(page, "流水线上的那些事");
        RecyclerView posts = page.findViewById(R.id.recyclerView);
        // Hot: the featured post first, labelled 精.
        View first = row(posts, 0);
        assertEquals("今天加班到十点，大家辛苦了", text(first, R.id.tvtrend));
        assertEquals("精", text(first, R.id.tv_type));
        assertEquals("张三", text(first, R.id.tvwm));

        // Latest: the newest post first.
        page.findViewById(R.id.tvnew).performClick();
        AppTestSupport.waitUntil(() -> "新人报到，请多关照".equals(text(row(posts, 0), R.id.tvtrend)));
        assertEquals("新", text(row(posts, 0), R.id.tv_type));

        // Collect the topic, then take it back.
        tapAndToast(page.findViewById(R.id.tvkeep), "收藏成功");
        AppTestSupport.waitUntil(() -> "取消收藏".equals(text(page.getWindow().getDecorView(), R.id.tvkeep)));
        tapAndToast(page.findViewById(R.id.tvkeep), "已取消收藏");
        AppTestSupport.waitUntil(() -> "收藏".equals(text(page.getWindow().getDecorView(), R.id.tvkeep)));

        // Like the newest post: its count goes up by one.
        int likes = Integer.parseInt(text(row(posts, 0), R.id.tv_zan));
        tapAndToast(row(posts, 0).findViewById(R.id.tvdianz), "点赞成功");
        AppTestSupport.waitUntil(() -> String.valueOf(likes + 1).equals(text(row(posts, 0), R.id.tv_zan)));

        // Back on the hot list, the featured post's pictures open full screen.
        page.findViewById(R.id.tvjx).performClick();
        AppTestSupport.waitUntil(() -> "精".equals(text(row(posts, 0), R.id.tv_type)));
        RecyclerView pictures = row(posts, 0).findViewById(R.id.recyclerView);
        row(pictures, 1).findViewById(R.id.iv_img).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertNotNull(AppTestSupport.findByText(viewer.getWindow().getDecorView(), "2/2"));
        viewer.dismiss();

        // The poster's avatar opens the poster's profile.
        row(posts, 0).findViewById(R.id.tvpic).performClick();
        Intent profile = AppTestSupport.waitForStartedActivity(PSxx.class);
        assertEquals("1", profile.getStringExtra("uid"));
    }
}
