package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.contact.MainActivityTxlGy;
import com.example.administrator.hlq.contact.MainActivityTxlShare;
import com.example.administrator.hlq.contact.SortShareAdapter;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.message.Message11Activity;
import com.example.administrator.hlq.view.my.PSxx;
import com.example.administrator.hlq.view.my.PSxx1;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/**
 * Inviting coworkers: the WeChat share, the phone contacts to invite and the address book matched to
 * registered users, run as a signed-in user would.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /** The phone's contacts, as Android's contacts provider answers TXLActivity.getContactInfo. */
    public static class Contacts extends ContentProvider {
        final List<String[]> people = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < people.size(); i++) {
                if (uri.getPath().endsWith("raw_contacts")) {
                    c.addRow(new Object[]{String.valueOf(i)});
                } else if (args[0].equals(String.valueOf(i))) {
                    c.addRow(new Object[]{people.get(i)[0], ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE});
                    c.addRow(new Object[]{people.get(i)[1], ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE});
                }
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Fills the phone's contacts with name/phone pairs. */
    static void phoneContacts(String... nameAndPhone) {
        Contacts provider = Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts").get();
        for (int i = 0; i < nameAndPhone.length; i += 2) {
            provider.people.add(new String[]{nameAndPhone[i], nameAndPhone[i + 1]});
        }
    }

    static RecyclerView loadedContacts(android.app.Activity book) {
        RecyclerView list = book.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Taps the row of the contact with that name. */
    static void tapContact(RecyclerView list, String name) {
        SortShareAdapter adapter = (SortShareAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).getName())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no contact " + name);
    }

    @Test
    public void inviteCoworkersSharesTheServersTextToWeChatChatAndMoments() throws Exception {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
        Message11Activity invite = Robolectric.buildActivity(Message11Activity.class).setup().get();
        // 张三's code brought in 李四, 王五 and 赵六: 10 coins each.
        AppTestSupport.waitUntil(() -> "3".contentEquals(((TextView) invite.findViewById(R.id.num)).getText()));
        assertEquals("30", ((TextView) invite.findViewById(R.id.price)).getText().toString());

        // What the served SDK is handed (WeChat itself is not on the device).
        List<BaseReq> handed = new ArrayList<>();
        Field api = Message11Activity.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(invite, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) {
                handed.add((BaseReq) a[0]);
            }
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }));
        invite.findViewById(R.id.tvwx).performClick();
        invite.findViewById(R.id.tv_pyq).performClick();
        AppTestSupport.waitUntil(() -> handed.size() == 2);
        // Each tap fetches the text anew, so the two requests may be handed on in either order.
        assertEquals(Set.of(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline),
                Set.of(((SendMessageToWX.Req) handed.get(0)).scene, ((SendMessageToWX.Req) handed.get(1)).scene));
        for (BaseReq handedOn : handed) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) handedOn;
            assertEquals("呼啦圈：找工作，一起赚", req.message.title);
            assertEquals("用我的邀请码 ZS0001 注册，找工作、领圈币", req.message.description);
            assertEquals("http://share.example/webview/binding/login/user_id/1",
                    ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertTrue(req.checkArgs());
        }
    }

    @Test
    public void phoneContactsAskForThePermissionThenListOnlyTheUnregisteredToInvite() throws Exception {
        phoneContacts("张三", "13800000001", "王小明", "139 2400 0091");
        FriendTest.signInNew("13924000001");
        Message11Activity invite = Robolectric.buildActivity(Message11Activity.class).setup().get();
        invite.findViewById(R.id.tv_txl).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(invite).getNextStartedActivity().getAction());

        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Thread.sleep(600);
        invite.findViewById(R.id.tv_txl).performClick();
        MainActivityTxlGy gy = Robolectric.buildActivity(MainActivityTxlGy.class,
                AppTestSupport.waitForStartedActivity(MainActivityTxlGy.class)).setup().get();
        RecyclerView list = loadedContacts(gy);
        assertEquals(1, list.getAdapter().getItemCount());
        tapContact(list, "王小明");
        Intent contact = shadowOf(gy).getNextStartedActivity();
        assertEquals(PSxx1.class.getName(), contact.getComponent().getClassName());
        assertEquals("13924000091", contact.getStringExtra("phone"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void addressBookOpensARegisteredContactsProfileAndInvitesAnotherBySms() throws Exception {
        phoneContacts("王小明", "13924000092", "老张", "13800000001");
        UserBean me = FriendTest.signInNew("13924000002");
        MainActivityTxlShare book = Robolectric.buildActivity(MainActivityTxlShare.class).setup().get();
        RecyclerView list = loadedContacts(book);
        assertEquals(2, list.getAdapter().getItemCount());

        tapContact(list, "老张");
        Intent profile = shadowOf(book).getNextStartedActivity();
        assertEquals(PSxx.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("uid"));

        tapContact(list, "王小明");
        Intent other = shadowOf(book).getNextStartedActivity();
        assertEquals(PSxx1.class.getName(), other.getComponent().getClassName());
        PSxx1 sms = Robolectric.buildActivity(PSxx1.class, other).setup().get();
        assertEquals("13924000092", ((TextView) sms.findViewById(R.id.sphone)).getText().toString());
        AppTestSupport.waitUntil(() -> {
            sms.findViewById(R.id.tv_fsx).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvtime).performClick();
        AppTestSupport.waitForToast("发送成功");

        Field tables = ApiServer.class.getDeclaredField("tables");
        tables.setAccessible(true);
        synchronized (AppTestSupport.server()) {
            List<JsonObject> sent = ((Map<String, List<JsonObject>>) tables.get(AppTestSupport.server())).get("invitations");
            assertTrue(sent.stream().anyMatch(o -> o.get("user_id").getAsString().equals(me.getId())
                    && o.get("phone").getAsString().equals("13924000092")));
        }
    }
}
