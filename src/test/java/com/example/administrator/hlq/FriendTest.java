package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.message.Message11Activity1;
import com.example.administrator.hlq.view.message.Message2Activity;
import com.example.administrator.hlq.view.message.Message4Activity;
import com.example.administrator.hlq.view.message.TXLActivity;
import com.example.administrator.hlq.view.message.TXLActivityA;
import com.example.administrator.hlq.view.message.TXLSSActivity;
import com.example.administrator.hlq.view.message.TXLgrxxActivity;
import com.example.administrator.hlq.view.my.AddFriendActivity;
import com.example.administrator.hlq.view.my.AddFriendActivity1;
import com.example.administrator.hlq.view.my.CallerLastActivity;
import com.example.administrator.hlq.view.my.GYQListActivity;
import com.example.administrator.hlq.view.my.HomePageDZH;
import com.example.administrator.hlq.view.my.MyMake2Activity;
import com.example.administrator.hlq.view.my.MySFRZToOne;
import com.example.administrator.hlq.view.my.PSxx;
import com.example.administrator.hlq.view.my.PSxx1;
import com.example.administrator.hlq.view.my.PSxxInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends, invitations, profiles and recommendations, run as a signed-in user would.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    /** Signs a fresh phone of this area in (registering it); its saved user is returned. */
    static UserBean signInNew(String phone) {
        AppTestSupport.server();
        return SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, MySFRZToOne.class);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static ListView listWithRows(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The view with this id in the row the list's adapter builds for the position. */
    static View rowView(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void searchSendRequestAndNewFriendsMessagesTheAsker() {
        UserBean asked = signInNew("13911000001");
        UserBean asker = signInNew("13911000002");

        AddFriendActivity search = open(AddFriendActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.usename)).setText("13911000001");
        search.findViewById(R.id.bt_ok).performClick();
        Intent results = AppTestSupport.waitForStartedActivity(AddFriendActivity1.class);
        assertEquals("13911000001", results.getStringExtra("type"));
        AddFriendActivity1 found = open(AddFriendActivity1.class, results);
        ListView list = listWithRows(found, R.id.addFriend);
        assertEquals(1, list.getAdapter().getCount());
        ShadowToast.reset();
        TextView add = (TextView) rowView(list, 0, R.id.add);
        assertEquals("加好友", add.getText().toString());
        add.performClick();
        AppTestSupport.waitForToast("好友申请已发送");
        assertEquals("已加好友", add.getText().toString());
        shadowOf(list).performItemClick(0);
        assertEquals(asked.getId(), AppTestSupport.waitForStartedActivity(PSxx.class).getStringExtra("uid"));

        signInNew("13911000001");
        Message4Activity newFriends = open(Message4Activity.class, AppTestSupport.fromMainScreen(R.id.ll_message, R.id.message_friends));
        ListView friends = listWithRows(newFriends, R.id.msgListView);
        rowView(friends, 0, R.id.send).performClick();
        assertEquals("hlq_13911000002", AppTestSupport.waitForStartedActivity(Message2Activity.class).getStringExtra("account"));
        shadowOf(friends).performItemClick(0);
        Intent askerProfile = AppTestSupport.waitForStartedActivity(PSxx.class);
        assertEquals(asker.getId(), askerProfile.getStringExtra("uid"));

        // Adding the asker back accepts the request.
        PSxx profile = open(PSxx.class, askerProfile);
        TextView addBack = profile.findViewById(R.id.add);
        AppTestSupport.waitUntil(() -> "13911000002".contentEquals(((TextView) profile.findViewById(R.id.tvphone)).getText()));
        assertEquals("加好友", addBack.getText().toString());
        addBack.performClick();
        AppTestSupport.waitForToast("已成为好友");
        assertEquals("删除好友", addBack.getText().toString());
    }

    @Test
    public void emptySearchIsRefusedAndListsNobody() {
        signInNew("13911000003");
        AddFriendActivity search = open(AddFriendActivity.class, new Intent());
        search.findViewById(R.id.bt_ok).performClick();
        Intent results = AppTestSupport.waitForStartedActivity(AddFriendActivity1.class);
        AddFriendActivity1 found = open(AddFriendActivity1.class, results);
        ListView list = found.findViewById(R.id.addFriend);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void profileAddsAndDeletesFriendCallsChatsAndRanks() {
        signInNew("13911000004");
        PSxx profile = open(PSxx.class, new Intent().putExtra("uid", "1"));
        TextView name = profile.findViewById(R.id.username);
        AppTestSupport.waitUntil(() -> "张三".contentEquals(name.getText()));
        TextView add = profile.findViewById(R.id.add);
        assertEquals("加好友", add.getText().toString());
        assertEquals("广东省深圳市南山区", ((TextView) profile.findViewById(R.id.tv_city)).getText().toString());

        add.performClick();
        AppTestSupport.waitForToast("好友申请已发送");
        assertEquals("删除好友", add.getText().toString());
        add.performClick();
        AppTestSupport.waitForToast("已删除好友");
        assertEquals("加好友", add.getText().toString());

        profile.findViewById(R.id.tvphone).performClick();
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        profile.findViewById(R.id.tv_fsx).performClick();
        assertEquals("hlq_13800000001", shadowOf(profile).getNextStartedActivity().getStringExtra("account"));

        // 张三's circle: 李四 and 王五 registered with his code; 王五 has earned more (the ledger's 600.00).
        ListView rank = listWithRows(profile, R.id.listview);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ra4).getVisibility());
        assertEquals("王五", ((TextView) rowView(rank, 0, R.id.name)).getText().toString());
        shadowOf(rank).performItemClick(0);
        Intent ranked = shadowOf(profile).getNextStartedActivity();
        assertEquals(PSxxInfo.class.getName(), ranked.getComponent().getClassName());
        assertEquals("3", ranked.getStringExtra("uid"));
        PSxxInfo info = open(PSxxInfo.class, ranked);
        AppTestSupport.waitUntil(() -> "王五".contentEquals(((TextView) info.findViewById(R.id.username)).getText()));
        info.findViewById(R.id.tvzk).performClick();
        assertEquals("3", shadowOf(info).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void visitorsListWhoViewedMyProfile() {
        UserBean host = signInNew("13911000005");
        UserBean guest = signInNew("13911000006");
        PSxx profile = open(PSxx.class, new Intent().putExtra("uid", host.getId()));
        AppTestSupport.waitUntil(() -> "13911000005".contentEquals(((TextView) profile.findViewById(R.id.tvphone)).getText()));

        signInNew("13911000005");
        CallerLastActivity visitors = open(CallerLastActivity.class, new Intent());
        ListView list = listWithRows(visitors, R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        TextView add = (TextView) rowView(list, 0, R.id.tv1);
        assertEquals("加好友", add.getText().toString());
        add.performClick();
        AppTestSupport.waitForToast("好友申请已发送");
        assertEquals("已是好友", add.getText().toString());
        shadowOf(list).performItemClick(0);
        assertEquals(guest.getId(), AppTestSupport.waitForStartedActivity(PSxx.class).getStringExtra("uid"));
    }

    @Test
    public void newestCoworkersComeFirstAndCanBeMessaged() {
        UserBean newest = signInNew("13911000007");
        signInNew("13911000008");
        HomePageDZH screen = open(HomePageDZH.class, new Intent());
        ListView list = listWithRows(screen, R.id.mListView);
        rowView(list, 0, R.id.send).performClick();
        assertEquals("hlq_13911000007", AppTestSupport.waitForStartedActivity(Message2Activity.class).getStringExtra("account"));
        shadowOf(list).performItemClick(0);
        assertEquals(newest.getId(), AppTestSupport.waitForStartedActivity(PSxx.class).getStringExtra("uid"));
    }

    @Test
    public void circleIncomeRankingByDegree() {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
        GYQListActivity ranking = open(GYQListActivity.class, new Intent());
        ListView all = listWithRows(ranking, R.id.allListView);
        assertEquals("王五", ((TextView) rowView(all, 0, R.id.name)).getText().toString());
        assertEquals("张三", ((TextView) rowView(all, 0, R.id.pname)).getText().toString());
        ranking.findViewById(R.id.one).performClick();
        ListView one = listWithRows(ranking, R.id.oneListView);
        assertEquals("王五", ((TextView) rowView(one, 0, R.id.name)).getText().toString());
        ranking.findViewById(R.id.two).performClick();
        ListView two = ranking.findViewById(R.id.twoListView);
        AppTestSupport.waitUntil(() -> two.getAdapter() != null);
        // The second degree: whoever registered with the code of one of 张三's own (none in the
        // seed; another test may bind one to 李四).
        for (int i = 0; i < two.getAdapter().getCount(); i++) {
            assertTrue(List.of("李四", "王五", "赵六").contains(((TextView) rowView(two, i, R.id.pname)).getText().toString()));
        }
    }

    @Test
    public void faceToFaceShowsMyQrCode() {
        signInNew("13911000009");
        Message11Activity1 qr = open(Message11Activity1.class, new Intent());
        ImageView ewm = qr.findViewById(R.id.ewm);
        // Glide loads once the view has been laid out, which takes a frame of the clock.
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ewm.getDrawable() != null;
        });
        Bitmap shown = ((BitmapDrawable) ewm.getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    @Test
    public void smsInvitationToAPhoneContactIsSentAndRecorded() {
        signInNew("13911000010");
        PSxx1 contact = open(PSxx1.class, new Intent().putExtra("name", "王小明").putExtra("phone", "13911000099"));
        assertEquals("明", ((TextView) contact.findViewById(R.id.tvtxpic)).getText().toString());
        AppTestSupport.waitUntil(() -> {
            contact.findViewById(R.id.tv_fsx).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowToast.reset();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvtime).performClick();
        AppTestSupport.waitForToast("发送成功");

        // Once the session has ended, the server's refusal is shown instead.
        UserBean stale = (UserBean) SavaGetData.getBeanFromSp(contact, "user", "userBean");
        stale.setToken("0000");
        SavaGetData.saveBean2Sp(contact, stale, "user", "userBean");
        contact.findViewById(R.id.tv_fsx).performClick();
        ShadowToast.reset();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvtime).performClick();
        AppTestSupport.waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void staticContactScreensLeadWhereTheirCodeLeads() {
        signInNew("13911000011");
        TXLActivity contacts = open(TXLActivity.class, new Intent());
        contacts.findViewById(R.id.tv_ss).performClick();
        assertEquals(TXLSSActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
        contacts.findViewById(R.id.iv_1).performClick();
        assertEquals(PSxx.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
        contacts.findViewById(R.id.tvname).performClick();
        Intent detail = shadowOf(contacts).getNextStartedActivity();
        assertEquals(TXLgrxxActivity.class.getName(), detail.getComponent().getClassName());
        TXLgrxxActivity invite = open(TXLgrxxActivity.class, detail);
        invite.findViewById(R.id.bt_fsdx).performClick();
        invite.findViewById(R.id.tvtime1).performClick();
        assertEquals(MyMake2Activity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());

        TXLSSActivity found = open(TXLSSActivity.class, new Intent());
        found.findViewById(R.id.raxx).performClick();
        assertEquals(TXLgrxxActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());

        // Picking two workers costs 20 coins, then leads on to topping up.
        TXLActivityA pick = open(TXLActivityA.class, new Intent());
        pick.findViewById(R.id.tvo1).performClick();
        pick.findViewById(R.id.tvo2).performClick();
        assertEquals(View.VISIBLE, pick.findViewById(R.id.tv2).getVisibility());
        pick.findViewById(R.id.tv_ss).performClick();
        assertEquals("2", ((TextView) pick.findViewById(R.id.tv_add)).getText().toString());
        assertEquals("20", ((TextView) pick.findViewById(R.id.tv_gold)).getText().toString());
        pick.findViewById(R.id.tvtime).performClick();
        pick.findViewById(R.id.tvtime1).performClick();
        assertEquals(MyMake2Activity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
    }
}
