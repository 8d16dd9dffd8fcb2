package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.hlq.HuaTi.CollectionMyTopicAct;
import com.example.administrator.hlq.HuaTi.GwdzAct;
import com.example.administrator.hlq.HuaTi.MyToReplyAct;
import com.example.administrator.hlq.HuaTi.PostTopicAct;
import com.example.administrator.hlq.HuaTi.RecordInfoAct;
import com.example.administrator.hlq.HuaTi.RecordMyAct;
import com.example.administrator.hlq.HuaTi.TieziApplyAct;
import com.example.administrator.hlq.HuaTi.TopicCircleAct;
import com.example.administrator.hlq.fragment.FragmentHuati;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.message.FBDTActivity;
import com.example.administrator.hlq.view.message.FragmentActivityJX;
import com.example.administrator.hlq.view.message.FragmentActivityZX;
import com.example.administrator.hlq.view.message.Message3Activity;
import com.example.administrator.hlq.view.my.MySFRZToOne;
import com.example.administrator.hlq.view.my.PSxx;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The topic circle: the topic square, a topic's page, publishing and reading posts, and
 * what reached me. Topics 1 and 3 hold seeded posts; each test signs in its own phone.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCircleTest {

    /** Signs a phone of this area in; a new phone goes on to complete its profile. */
    static void signIn(String phone) {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, MySFRZToOne.class);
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

    /**
     * Taps the view once the answers to earlier taps are in (a later one would show its toast over
     * this one's) and waits for the toast.
     */
    static void tapAndToast(View view, String toast) {
        AppTestSupport.settle();
        // A user's next tap on the same view comes after the click aspect's 500 ms guard.
        Object last = view.getTag(R.id.view_tag_single_click_during);
        long wait = last == null ? 0 : (Long) last + 501 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowToast.reset();
        view.performClick();
        AppTestSupport.waitForToast(toast);
    }

    /** A picture in the app's cache, as the picker hands it back. */
    static LocalMedia picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    @Test
    public void publishedPostWithPicturesShowsInTheTopicAndInMyPosts() throws Exception {
        signIn("13909000003");
        PostTopicAct page = open(PostTopicAct.class, new Intent().putExtra("tag", "4"));
        waitForText(page, "#后厨故事#");
        page.findViewById(R.id.fatian).performClick();
        ShadowActivity.IntentForResult write = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("4", write.intent.getStringExtra("tag"));
        TieziApplyAct apply = open(TieziApplyAct.class, write.intent);

        // Publishing nothing is refused on the screen.
        tapAndToast(apply.findViewById(R.id.tv_add_record), "发布内容不能为空");

        // The "add" cell opens the picker; the two picked pictures are uploaded at once.
        RecyclerView grid = apply.findViewById(R.id.recyclerView);
        row(grid, 0).findViewById(R.id.iv_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(picture("a.png", 0xffcc3333));
        picked.add(picture("b.png", 0xff3333cc));
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppTestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 3);

        ((EditText) apply.findViewById(R.id.etfb)).setText("今天的菜做得不错");
        tapAndToast(apply.findViewById(R.id.tv_add_record), "发布成功");
        assertTrue(apply.isFinishing());

        // Back on the topic's page (latest first) the new post shows with its two pictures.
        shadowOf(page).receiveResult(write.intent, Activity.RESULT_OK, null);
        page.findViewById(R.id.tvnew).performClick();
        RecyclerView posts = page.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> "今天的菜做得不错".equals(text(row(posts, 0), R.id.tvtrend)));
        RecyclerView pictures = row(posts, 0).findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);

        // And in my posts.
        RecordMyAct mine = open(RecordMyAct.class, new Intent());
        RecyclerView my = mine.findViewById(R.id.rv_collection);
        AppTestSupport.waitUntil(() -> "今天的菜做得不错".equals(text(row(my, 0), R.id.tvtrend)));
        assertEquals(1, my.getAdapter().getItemCount());
    }

    /** Sends a comment; a sent one is followed by a reload of the comments into a new adapter. */
    static void comment(RecordInfoAct post, String content, String toast) {
        RecyclerView comments = post.findViewById(R.id.rv_conment);
        Object before = comments.getAdapter();
        ((EditText) post.findViewById(R.id.et)).setText(content);
        tapAndToast(post.findViewById(R.id.tvfs), toast);
        if (toast.equals("评论成功")) {
            AppTestSupport.waitUntil(() -> comments.getAdapter() != before);
        }
    }

    @Test
    public void postWithCommentsTakesCommentsRepliesAndLikesAndLoadsMore() {
        signIn("13909000004");
        PostTopicAct page = open(PostTopicAct.class, new Intent().putExtra("tag", "3"));
        RecyclerView posts = page.findViewById(R.id.recyclerView);
        row(posts, 0).performClick();
        ShadowActivity.IntentForResult read = shadowOf(page).getNextStartedActivityForResult();
        RecordInfoAct post = open(RecordInfoAct.class, read.intent);
        waitForText(post, "工地今天下雨停工");
        waitForText(post, "王五");

        // An empty comment is refused on the screen.
        post.findViewById(R.id.ll_pinglun).performClick();
        assertEquals(View.VISIBLE, post.findViewById(R.id.ra6).getVisibility());
        comment(post, "", "留言内容不能为空");

        comment(post, "雨天注意安全", "评论成功");
        RecyclerView comments = post.findViewById(R.id.rv_conment);
        AppTestSupport.waitUntil(() -> "雨天注意安全".equals(text(row(comments, 0), R.id.tv_conment)));

        // A tap on the comment answers it; the answer shows under it, addressed to its writer.
        row(comments, 0).performClick();
        comment(post, "收到", "评论成功");
        AppTestSupport.waitUntil(() -> {
            RecyclerView answers = row(comments, 0).findViewById(R.id.rv_leave);
            return answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1
                    && "收到".equals(text(row(answers, 0), R.id.tv4));
        });
        // The next comment goes to the post again, not as another answer.
        comment(post, "第二条", "评论成功");
        AppTestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 2);

        // Like the post and the first comment.
        tapAndToast(post.findViewById(R.id.tvdianz), "点赞成功");
        AppTestSupport.waitUntil(() -> "1".equals(text(post.getWindow().getDecorView(), R.id.tv_zan)));
        tapAndToast(row(comments, 0).findViewById(R.id.tvdianz), "点赞成功");
        AppTestSupport.waitUntil(() -> "1".equals(text(row(comments, 0), R.id.tv_zan)));

        // Ten comments show at first; pulling up loads the rest, pulling down starts again.
        for (int i = 3; i <= 11; i++) {
            comment(post, "第" + i + "条", "评论成功");
        }
        AppTestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 10);
        // The screen's refresh listener, as the pull gestures call it; it answers after a short delay.
        post.onNegativeRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 11);
        assertEquals("第11条", text(row(comments, 10), R.id.tv_conment));
        post.onPositiveRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 10);
    }

    @Test
    public void topicNewsCountsAndListsTheRepliesLikesPostsAndTopicsThatAreMine() {
        // A writes in topic 5 and collects it; B likes A's post and comments on it.
        signIn("13909000005");
        PostTopicAct page = open(PostTopicAct.class, new Intent().putExtra("tag", "5"));
        waitForText(page, "#快递小哥#");
        tapAndToast(page.findViewById(R.id.tvkeep), "收藏成功");
        page.findViewById(R.id.fatian).performClick();
        TieziApplyAct apply = open(TieziApplyAct.class, shadowOf(page).getNextStartedActivityForResult().intent);
        ((EditText) apply.findViewById(R.id.etfb)).setText("双十一件太多了");
        tapAndToast(apply.findViewById(R.id.tv_add_record), "发布成功");

        signIn("13909000006");
        PostTopicAct other = open(PostTopicAct.class, new Intent().putExtra("tag", "5"));
        RecyclerView posts = other.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> "双十一件太多了".equals(text(row(posts, 0), R.id.tvtrend)));
        tapAndToast(row(posts, 0).findViewById(R.id.tvdianz), "点赞成功");
        AppTestSupport.waitUntil(() -> "1".equals(text(row(posts, 0), R.id.tv_zan)));
        row(posts, 0).performClick();
        RecordInfoAct post = open(RecordInfoAct.class, shadowOf(other).getNextStartedActivityForResult().intent);
        waitForText(post, "双十一件太多了");
        post.findViewById(R.id.ll_pinglun).performClick();
        comment(post, "几点下班", "评论成功");

        // A's topic news: one reply and one like.
        signIn("13909000005");
        Message3Activity hub = open(Message3Activity.class, AppTestSupport.fromMainScreen(R.id.ll_message, R.id.message_topics));
        TextView answers = hub.findViewById(R.id.tv_answer);
        TextView likes = hub.findViewById(R.id.tv_zan);
        AppTestSupport.waitUntil(() -> answers.getVisibility() == View.VISIBLE && likes.getVisibility() == View.VISIBLE);
        assertEquals("1", answers.getText().toString());
        assertEquals("1", likes.getText().toString());

        // Replies to me, answered in place; once read, the reply count goes.
        hub.findViewById(R.id.message3_1).performClick();
        ShadowActivity.IntentForResult repliesIntent = shadowOf(hub).getNextStartedActivityForResult();
        MyToReplyAct replies = open(MyToReplyAct.class, repliesIntent.intent);
        RecyclerView replyList = replies.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> "几点下班".equals(text(row(replyList, 0), R.id.tv_conment)));
        assertEquals("#快递小哥#", text(row(replyList, 0), R.id.tvti));
        row(replyList, 0).findViewById(R.id.huifu1).performClick();
        assertEquals(View.VISIBLE, replies.findViewById(R.id.ra_et).getVisibility());
        ((EditText) replies.findViewById(R.id.et_conment)).setText("六点");
        tapAndToast(replies.findViewById(R.id.fas), "评论成功");
        shadowOf(hub).receiveResult(repliesIntent.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.waitUntil(() -> answers.getVisibility() == View.GONE);

        // Likes I received.
        hub.findViewById(R.id.message3_2).performClick();
        ShadowActivity.IntentForResult likesIntent = shadowOf(hub).getNextStartedActivityForResult();
        GwdzAct liked = open(GwdzAct.class, likesIntent.intent);
        RecyclerView likeList = liked.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> "双十一件太多了".equals(text(row(likeList, 0), R.id.tv_title)));
        shadowOf(hub).receiveResult(likesIntent.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.waitUntil(() -> likes.getVisibility() == View.GONE);

        // My posts and my collected topics.
        hub.findViewById(R.id.message3_3).performClick();
        RecordMyAct mine = open(RecordMyAct.class, AppTestSupport.waitForStartedActivity(RecordMyAct.class));
        RecyclerView myPosts = mine.findViewById(R.id.rv_collection);
        AppTestSupport.waitUntil(() -> "1".equals(text(row(myPosts, 0), R.id.tv_zan)));
        assertEquals("2", text(row(myPosts, 0), R.id.tv_comment));

        hub.findViewById(R.id.message3_4).performClick();
        CollectionMyTopicAct kept = open(CollectionMyTopicAct.class, AppTestSupport.waitForStartedActivity(CollectionMyTopicAct.class));
        RecyclerView topics = kept.findViewById(R.id.rv_collection);
        AppTestSupport.waitUntil(() -> "#快递小哥#".equals(text(row(topics, 0), R.id.tvti)));
        assertEquals(1, topics.getAdapter().getItemCount());
        row(topics, 0).performClick();
        assertEquals("5", shadowOf(kept).getNextStartedActivityForResult().intent.getStringExtra("tag"));
    }

    /** The post list of HTXQActivity's child fragment of that class. */
    static ListView posts(HTXQActivity topic, Class<?> fragment) {
        for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fragment) {
                return f.getView().findViewById(R.id.huatiListView);
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    @Test
    public void olderTopicScreensPickACategoryShowATopicAndTakeAComment() {
        signIn("13909000007");
        // Pick a category: six tabs from the server; a tab asks for its topics.
        HTQZActivity ring = open(HTQZActivity.class, new Intent());
        AppTestSupport.waitUntil(() -> "零售".equals(text(ring.getWindow().getDecorView(), R.id.tv6)));
        assertEquals("工厂", text(ring.getWindow().getDecorView(), R.id.tv1));
        tapAndToast(ring.findViewById(R.id.tv2), "获取成功");
        tapAndToast(ring.findViewById(R.id.tv5), "该分类暂无话题");
        ring.findViewById(R.id.ra2).performClick();
        HTXQActivity topic = open(HTXQActivity.class, AppTestSupport.waitForStartedActivity(HTXQActivity.class));

        // The topic's page: featured posts first, newest on the other tab; collect it.
        ListView featured = posts(topic, FragmentActivityJX.class);
        ListView newest = posts(topic, FragmentActivityZX.class);
        AppTestSupport.waitUntil(() -> featured.getAdapter() != null && newest.getAdapter() != null);
        assertEquals("张三：今天加班到十点，大家辛苦了", featured.getAdapter().getItem(0));
        assertEquals("李四：新人报到，请多关照", newest.getAdapter().getItem(0));
        topic.findViewById(R.id.tvnew).performClick();
        AppTestSupport.waitUntil(() -> newest.isShown() && !featured.isShown());
        tapAndToast(topic.findViewById(R.id.tvkeep), "收藏成功");
        topic.findViewById(R.id.fatian).performClick();
        AppTestSupport.waitForStartedActivity(FBDTActivity.class);

        // A post with its comments: the typed comment is sent; an empty one is refused.
        HTXQ2Activity detail = open(HTXQ2Activity.class, new Intent());
        ((EditText) detail.findViewById(R.id.et)).setText("加油");
        tapAndToast(detail.findViewById(R.id.tv_send), "评论成功");
        ((EditText) detail.findViewById(R.id.et)).setText("");
        tapAndToast(detail.findViewById(R.id.tv_send), "留言内容不能为空");
        // The post's like keeps its own state beside the comments' likes.
        detail.findViewById(R.id.dianzan1).performClick();
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.dianzan1));
        tapAndToast(detail.findViewById(R.id.tvdianz), "点赞已提交");
        assertEquals("18", text(detail.getWindow().getDecorView(), R.id.tvdianz));

        // Topics found for a searched work name, in the search results' topic tab (after a search
        // there, its arguments hold the name under type and type1).
        FragmentActivity results = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentHuati found = new FragmentHuati();
        Bundle args = new Bundle();
        args.putString("type", "电子厂");
        args.putString("type1", "电子厂");
        found.setArguments(args);
        results.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found).commitNow();
        waitForText(results, "#电子厂日常#");
        waitForText(results, "#普工求职#");
    }

    @Test
    public void topicSquareShowsEachCategorysTopicsAndOpensATopic() {
        signIn("13909000001");
        TopicCircleAct square = open(TopicCircleAct.class, AppTestSupport.fromMainScreen(R.id.ll_topic));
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
