package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.contact.MainActivityTxl;
import com.example.administrator.hlq.contact.SortAdapter;
import com.example.administrator.hlq.contact.SortModel;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.message.GRLTXXActivity;
import com.example.administrator.hlq.view.message.Message2Activity;
import com.example.administrator.hlq.view.message.Message8Activity;
import com.example.administrator.hlq.view.my.FQQL1Activity1;
import com.example.administrator.hlq.view.my.FQQL2Activity1;
import com.example.administrator.hlq.view.my.FQQL4Activity1;
import com.example.administrator.hlq.view.my.FQQLActivity1;
import com.example.administrator.hlq.view.my.PSxx;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat and groups on the IM stand-in: one-to-one chat and its settings, a group made from
 * contacts, the group's settings, my groups, and reports sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static void signIn(String phone) {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, MainActivity.class);
    }

    /** Types the text into the chat's input bar and sends it. */
    private static void send(Activity chat, String text) {
        ViewGroup container = chat.findViewById(R.id.message_fragment_container);
        AppTestSupport.waitUntil(() -> container.getChildCount() > 0);
        EditText input = find(container, EditText.class);
        input.setText(text);
        AppTestSupport.findByText(container, "发送").performClick();
        AppTestSupport.waitUntil(() -> input.getText().length() == 0);
    }

    private static List<String> shownMessages(Activity chat) {
        ListView list = find(chat.findViewById(R.id.message_fragment_container), ListView.class);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return lines;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int backgroundRes(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static RecyclerView loadedContacts(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Taps the contact rows at the positions; their names are returned. */
    private static List<String> pick(RecyclerView list, int... positions) {
        List<String> names = new ArrayList<>();
        for (int p : positions) {
            list.findViewHolderForAdapterPosition(p).itemView.performClick();
            names.add(((SortModel) ((SortAdapter) list.getAdapter()).getItem(p)).getName());
        }
        return names;
    }

    /** The group chat opened once the picker has created the group. */
    private static Intent groupOpened() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return AppTestSupport.waitForStartedActivity(Message8Activity.class);
    }

    private static String title(Activity activity, String text) {
        View found = AppTestSupport.findByText(activity.getWindow().getDecorView(), text);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    /** From the contacts of the signed-in user, makes a group of the first two and opens it. */
    private static Message8Activity newGroup() {
        MainActivityTxl picker = Robolectric.buildActivity(MainActivityTxl.class).setup().get();
        pick(loadedContacts(picker), 0, 1);
        picker.findViewById(R.id.btok).performClick();
        return Robolectric.buildActivity(Message8Activity.class, groupOpened()).setup().get();
    }

    @Test
    public void oneToOneChatShowsTheSentMessagesAndItsSettingsPinMuteReportAndOpenThePeer() {
        signIn("13800000001");
        Message2Activity chat = Robolectric.buildActivity(Message2Activity.class,
                new Intent().putExtra("account", "hlq_13800000002")).setup().get();
        send(chat, "今天加班吗");
        send(chat, "六点见");
        assertEquals(List.of("hlq_13800000001: 今天加班吗", "hlq_13800000001: 六点见"), shownMessages(chat));

        chat.findViewById(R.id.qunl).performClick();
        Intent settingsIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(GRLTXXActivity.class.getName(), settingsIntent.getComponent().getClassName());
        assertEquals("1", settingsIntent.getStringExtra("type"));
        GRLTXXActivity settings = Robolectric.buildActivity(GRLTXXActivity.class, settingsIntent).setup().get();
        boolean pinned = backgroundRes(settings, R.id.tv_hdy) == R.mipmap.news_hdy;
        settings.findViewById(R.id.tv_hdy).performClick();
        GRLTXXActivity reopened = Robolectric.buildActivity(GRLTXXActivity.class, settingsIntent).setup().get();
        assertEquals(pinned ? R.mipmap.news_hdn : R.mipmap.news_hdy, backgroundRes(reopened, R.id.tv_hdy));

        FriendService friends = NIMClient.getService(FriendService.class);
        boolean alerts = friends.isNeedMessageNotify("hlq_13800000002");
        settings.findViewById(R.id.tv_hdn).performClick();
        AppTestSupport.waitUntil(() -> friends.isNeedMessageNotify("hlq_13800000002") != alerts);

        settings.findViewById(R.id.ra5).performClick();
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals(FQQL2Activity1.class.getName(), report.getComponent().getClassName());
        FQQL2Activity1 reportScreen = Robolectric.buildActivity(FQQL2Activity1.class, report).setup().get();
        ((EditText) reportScreen.findViewById(R.id.et)).setText("发广告骚扰");
        reportScreen.findViewById(R.id.tvsub).performClick();
        AppTestSupport.waitForToast("举报成功，我们会尽快处理");
        assertTrue(reportScreen.isFinishing());

        settings.findViewById(R.id.iv_head).performClick();
        Intent profile = AppTestSupport.waitForStartedActivity(PSxx.class);
        assertEquals("2", profile.getStringExtra("uid"));
    }

    @Test
    public void groupFromTwoContactsOpensWithNameAndMemberCountAndTakesMessagesButNobodyPickedIsRefused() throws InterruptedException {
        signIn("13800000001");
        MainActivityTxl picker = Robolectric.buildActivity(MainActivityTxl.class).setup().get();
        RecyclerView contacts = loadedContacts(picker);
        assertTrue(contacts.getAdapter().getItemCount() >= 2);
        int groups = myGroupCount();
        picker.findViewById(R.id.btok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
        assertEquals(groups, myGroupCount());

        // the same picker, after the click guard's half second: the empty tap left the name alone
        Thread.sleep(600);
        List<String> names = pick(contacts, 0, 1);
        picker.findViewById(R.id.btok).performClick();
        Message8Activity group = Robolectric.buildActivity(Message8Activity.class, groupOpened()).setup().get();
        String name = "张三、" + names.get(0) + "、" + names.get(1);
        String shown = name.length() > 7 ? name.substring(0, 7) + "..." : name;
        assertNotNull(title(group, shown + "(3人)"));
        assertEquals(groups + 1, myGroupCount());

        send(group, "大家好");
        assertEquals(List.of("成功创建" + name, "hlq_13800000001: 大家好"), shownMessages(group));
    }

    private static int myGroupCount() {
        MyQLActivity mine = Robolectric.buildActivity(MyQLActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.team_list);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null);
        return list.getAdapter().getCount();
    }

    @Test
    public void groupSettingsAddRemoveRenamePinMuteReportAndDismissClosesTheChat() {
        signIn("13800000001");
        Message8Activity chat = newGroup();
        send(chat, "开工了");
        chat.findViewById(R.id.qunl).performClick();
        Intent settingsIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        String teamId = settingsIntent.getStringExtra("account");
        FQQLActivity1 settings = Robolectric.buildActivity(FQQLActivity1.class, settingsIntent).setup().get();
        GridView grid = settings.findViewById(R.id.gridview);
        AppTestSupport.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);

        // add: the "+" cell opens the picker for this group, which lists only non-members
        grid.performItemClick(null, 3, 0);
        Intent add = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivityTxl.class.getName(), add.getComponent().getClassName());
        MainActivityTxl picker = Robolectric.buildActivity(MainActivityTxl.class, add).setup().get();
        RecyclerView rest = loadedContacts(picker);
        assertNotNull(title(picker, "添加好友"));
        for (int i = 0; i < rest.getAdapter().getItemCount(); i++) {
            String phone = ((SortModel) ((SortAdapter) rest.getAdapter()).getItem(i)).getPhone();
            for (TeamMember m : members(teamId)) {
                assertNotEquals(m.getAccount(), "hlq_" + phone);
            }
        }
        pick(rest, 0);
        picker.findViewById(R.id.btok).performClick();
        AppTestSupport.waitForToast("邀请成功");
        assertEquals(4, members(teamId).size());

        // remove: the "−" cell opens the member list; the newest member is removed
        FQQLActivity1 again = Robolectric.buildActivity(FQQLActivity1.class, settingsIntent).setup().get();
        GridView grid2 = again.findViewById(R.id.gridview);
        AppTestSupport.waitUntil(() -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 6);
        grid2.performItemClick(null, 5, 0);
        Intent remove = shadowOf(again).getNextStartedActivity();
        assertEquals(FQQL4Activity1.class.getName(), remove.getComponent().getClassName());
        FQQL4Activity1 remover = Robolectric.buildActivity(FQQL4Activity1.class, remove).setup().get();
        RecyclerView memberList = remover.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> memberList.getAdapter() != null);
        memberList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        memberList.layout(0, 0, 1080, 4000);
        memberList.findViewHolderForAdapterPosition(3).itemView.performClick();
        remover.findViewById(R.id.btok).performClick();
        AppTestSupport.waitForToast("删除成功");
        assertEquals(3, members(teamId).size());

        // rename: an empty name is refused, a typed one is saved and the chat reopens with it
        settings.findViewById(R.id.ra2).performClick();
        Intent rename = shadowOf(settings).getNextStartedActivity();
        assertEquals(FQQL1Activity1.class.getName(), rename.getComponent().getClassName());
        FQQL1Activity1 renamer = Robolectric.buildActivity(FQQL1Activity1.class, rename).setup().get();
        renamer.findViewById(R.id.submit).performClick();
        assertEquals("请输入群名", ShadowToast.getTextOfLatestToast());
        ((EditText) renamer.findViewById(R.id.et_tean_name)).setText("周末加班群");
        renamer.findViewById(R.id.submit).performClick();
        AppTestSupport.waitForToast("修改成功");
        Message8Activity renamed = Robolectric.buildActivity(Message8Activity.class,
                AppTestSupport.waitForStartedActivity(Message8Activity.class)).setup().get();
        assertNotNull(title(renamed, "周末加班群(3人)"));

        // pin and mute, seen again when the settings reopen
        settings.findViewById(R.id.tv_hdy).performClick();
        settings.findViewById(R.id.tv_hdn).performClick();
        AppTestSupport.waitUntil(() -> NimUIKit.getTeamProvider().getTeamById(teamId).getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
        assertEquals(R.mipmap.news_hdy, backgroundRes(settings, R.id.tv_hdn));
        FQQLActivity1 reopened = Robolectric.buildActivity(FQQLActivity1.class, settingsIntent).setup().get();
        assertEquals(R.mipmap.news_hdy, backgroundRes(reopened, R.id.tv_hdy));
        assertEquals(R.mipmap.news_hdy, backgroundRes(reopened, R.id.tv_hdn));

        // report the group
        settings.findViewById(R.id.tvte).performClick();
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals("2", report.getStringExtra("type"));
        FQQL2Activity1 reportScreen = Robolectric.buildActivity(FQQL2Activity1.class, report).setup().get();
        ((EditText) reportScreen.findViewById(R.id.et)).setText("群里发赌博链接");
        reportScreen.findViewById(R.id.tvsub).performClick();
        AppTestSupport.waitForToast("举报成功，我们会尽快处理");

        // the owner dismisses the group, which closes the chat
        settings.findViewById(R.id.delBt).performClick();
        AppTestSupport.waitForToast("群已解散");
        assertTrue(settings.isFinishing());
        shadowOf(chat).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(chat.isFinishing());
        assertNull(NimUIKit.getTeamProvider().getTeamById(teamId));
    }

    private static List<TeamMember> members(String teamId) {
        return NimStore.members(teamId);
    }

    @Test
    public void myGroupsListsTheGroupsIBelongToAndAMemberWhoQuitsNoLongerSeesIt() {
        signIn("13800000001");
        Message8Activity made = newGroup();
        String teamId = made.getIntent().getStringExtra("account");
        String member = members(teamId).get(1).getAccount();

        // a member without a head image is sent on to complete the profile first
        LActivity signIn = Robolectric.buildActivity(LActivity.class).setup().get();
        String phone = member.substring(4);
        ((EditText) signIn.findViewById(R.id.et_phone)).setText(phone);
        ShadowToast.reset();
        signIn.findViewById(R.id.tv_get_code).performClick();
        AppTestSupport.clickInLatestDialog("验证");
        AppTestSupport.waitForToast("验证码已发送");
        ((EditText) signIn.findViewById(R.id.et_code)).setText(AppTestSupport.server().smsCode(phone));
        signIn.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitUntil(signIn::isFinishing);
        MyQLActivity mine = Robolectric.buildActivity(MyQLActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.team_list);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (mine.list.get(i).getId().equals(teamId)) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        list.performItemClick(rows.getView(row, null, list), row, row);
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(teamId, open.getStringExtra("account"));

        Message8Activity chat = Robolectric.buildActivity(Message8Activity.class, open).setup().get();
        chat.findViewById(R.id.qunl).performClick();
        Intent settingsIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        FQQLActivity1 settings = Robolectric.buildActivity(FQQLActivity1.class, settingsIntent).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.ra2).getVisibility());
        // without a message in the group there is nothing to pin
        settings.findViewById(R.id.tv_hdy).performClick();
        assertEquals(R.mipmap.news_hdn, backgroundRes(settings, R.id.tv_hdy));
        Button quit = settings.findViewById(R.id.delBt);
        AppTestSupport.waitUntil(() -> ((GridView) settings.findViewById(R.id.gridview)).getAdapter() != null);
        quit.performClick();
        AppTestSupport.waitForToast("已退出该群");
        shadowOf(chat).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(chat.isFinishing());
        assertEquals(2, members(teamId).size());
        assertEquals(rows.getCount() - 1, myGroupCount());
    }
}
