package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.administrator.hlq.adapter.ExpandCateAdapter;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.util.ClipImageActivity;
import com.example.administrator.hlq.view.ConfigActivity;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.my.AddDzActivity1;
import com.example.administrator.hlq.view.my.AddDzExitActivity1;
import com.example.administrator.hlq.view.my.LActivity1;
import com.example.administrator.hlq.view.my.MyAddressList;
import com.example.administrator.hlq.view.my.MyBindActivity;
import com.example.administrator.hlq.view.my.MyColletionActivity;
import com.example.administrator.hlq.view.my.MyEditActivity;
import com.example.administrator.hlq.view.my.MyGradesActivity;
import com.example.administrator.hlq.view.my.MySFRZ;
import com.example.administrator.hlq.view.my.MySFRZToOne;
import com.example.administrator.hlq.view.my.MySettingActivity;
import com.example.administrator.hlq.view.my.MyZlfxActivity;
import com.example.administrator.hlq.view.homepage.HD1Activity;
import com.example.administrator.hlq.view.my.myGYWMActivity;
import com.example.administrator.hlq.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import apistub.ApiServer;

/**
 * The profile area: identity check and profile edit, settings, delivery addresses, binding a
 * referrer and crediting a share.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    private static UserBean signInNew(String phone) {
        AppTestSupport.server();
        return SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), phone, MySFRZToOne.class);
    }

    /** A picture in the gallery with the text file of what is printed on it beside it. */
    private static File picture(String name, String... printed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff88aacc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(app.getCacheDir(), name + ".txt").toPath(), String.join("\n", printed).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the head image, takes a picture from the gallery and clips it. */
    private static void pickHeadImage(Activity activity, int headView) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(headView).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("head"))));
        ShadowActivity.IntentForResult clip = shadow.getNextStartedActivityForResult();
        ClipImageActivity clipper = Robolectric.buildActivity(ClipImageActivity.class, clip.intent).setup().get();
        clipper.findViewById(R.id.btn_ok).performClick();
        shadow.receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
    }

    /** Taps a card picture: the camera screen opens and is handed the photo of the card. */
    private static void scanCard(Activity activity, int cardView, File photo) {
        activity.findViewById(cardView).performClick();
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        AppTestSupport.waitUntil(() -> (camera[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(CameraActivity.class.getName(), camera[0].intent.getComponent().getClassName());
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, camera[0].intent).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(activity).receiveResult(camera[0].intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Taps a kind of work in the work picker, once the categories have come. */
    private static void pickWork(ExpandableListView list, int group, int position) {
        AppTestSupport.waitUntil(() -> list.getExpandableListAdapter() != null);
        ExpandCateAdapter adapter = (ExpandCateAdapter) list.getExpandableListAdapter();
        GridView grid = adapter.getChildView(group, 0, true, null, list).findViewById(R.id.sort_grid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on the same view within 500 ms (wall clock) is ignored by the click aspect: let time pass. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    @Test
    public void identityCheckReadsBothSidesOfTheCardAndTheServerVerifiesIt() throws Exception {
        signInNew("13907000001");
        MyEditActivity edit = Robolectric.buildActivity(MyEditActivity.class).setup().get();
        edit.findViewById(R.id.saveBtn).performClick();
        AppTestSupport.waitForToast("请上传头像");

        pickHeadImage(edit, R.id.photoImg);
        pickWork(edit.findViewById(R.id.expandablelistview), 0, 0);
        scanCard(edit, R.id.idCardFrontImg, picture("front", "name=王小明", "gender=男", "ethnic=汉",
                "birthday=19491231", "address=北京市朝阳区", "idNumber=11010519491231002X"));
        AppTestSupport.waitUntil(() -> "王小明".equals(text(edit, R.id.nameTv)));
        assertEquals("男", text(edit, R.id.genderTv));
        scanCard(edit, R.id.idCardBackImg, picture("back", "issueAuthority=北京市公安局",
                "signDate=20200101", "expiryDate=20400101"));
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        pause();
        edit.findViewById(R.id.saveBtn).performClick();
        AppTestSupport.waitUntil(edit::isFinishing);

        UserBean saved = (UserBean) SavaGetData.getBeanFromSp(edit, "user", "userBean");
        assertEquals("认证通过", saved.getIdcardStatusName());
        assertEquals("普工", saved.getWork().get(0).getName());
        assertTrue(saved.getIdcardFrontImg().startsWith("http://www.app.example/uploads/"));
        MyEditActivity again = Robolectric.buildActivity(MyEditActivity.class).setup().get();
        assertEquals("认证通过", text(again, R.id.idCardAuthTv));
    }

    @Test
    public void aCardWithAWrongIdNumberFailsTheCheck() throws Exception {
        signInNew("13907000002");
        MyEditActivity edit = Robolectric.buildActivity(MyEditActivity.class).setup().get();
        pickHeadImage(edit, R.id.photoImg);
        pickWork(edit.findViewById(R.id.expandablelistview), 1, 0);
        scanCard(edit, R.id.idCardFrontImg, picture("wrong", "name=李小红", "gender=女", "idNumber=110105194912310021"));
        AppTestSupport.waitUntil(() -> "李小红".equals(text(edit, R.id.nameTv)));
        scanCard(edit, R.id.idCardBackImg, picture("wrongback", "expiryDate=20400101"));
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        pause();
        edit.findViewById(R.id.saveBtn).performClick();
        AppTestSupport.waitUntil(edit::isFinishing);
        assertEquals("认证失败", ((UserBean) SavaGetData.getBeanFromSp(edit, "user", "userBean")).getIdcardStatusName());
    }

    @Test
    public void theOlderEditorSavesHeadImageNameAndWork() throws Exception {
        signInNew("13907000003");
        MySFRZ edit = Robolectric.buildActivity(MySFRZ.class).setup().get();
        pickHeadImage(edit, R.id.ivcamera);
        AppTestSupport.waitForToast("头像上传成功");
        pickWork(edit.findViewById(R.id.expandablelistview), 1, 1);
        edit.findViewById(R.id.details_save).performClick();
        AppTestSupport.waitForToast("请输入姓名");
        ((EditText) edit.findViewById(R.id.ivcamera1)).setText("老周");
        pause();
        edit.findViewById(R.id.details_save).performClick();
        AppTestSupport.waitForToast("修改成功");
        assertTrue(edit.isFinishing());

        MySFRZ again = Robolectric.buildActivity(MySFRZ.class).setup().get();
        AppTestSupport.waitUntil(() -> "老周".equals(text(again, R.id.ivcamera1)));
        assertEquals("瓦工", ((UserBean) SavaGetData.getBeanFromSp(again, "user", "userBean")).getWork().get(0).getName());
    }

    @Test
    public void settingsShowCustomerServiceAboutUsTheAgreementAndLogOut() throws Exception {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> "400-800-1234".equals(text(settings, R.id.tv_phone)));
        settings.findViewById(R.id.ra2).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.x1).getVisibility());
        settings.findViewById(R.id.tvtime1).performClick();
        assertEquals(Uri.parse("tel:400-800-1234"), shadowOf(settings).getNextStartedActivity().getData());

        settings.findViewById(R.id.ra_gywm).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        myGYWMActivity page = Robolectric.buildActivity(myGYWMActivity.class, about).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
        assertEquals("http://www.app-host.example/webview/index/index/type/about_us", web.getLastLoadedUrl());

        settings.findViewById(R.id.userProtocolTv).performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(LActivity1.class.getName(), agreement.getComponent().getClassName());
        assertEquals("protocol_user", agreement.getStringExtra("protocol_type"));

        for (int tap = 0; tap < 5; tap++) {
            pause();
            settings.findViewById(R.id.pageTitle).performClick();
        }
        android.app.Dialog password = ShadowDialog.getLatestDialog();
        EditText input = editTextIn(password.getWindow().getDecorView());
        input.setText("0000000000");
        ((androidx.appcompat.app.AlertDialog) password).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitForToast("密码错误");
        input.setText(new java.text.SimpleDateFormat("yyyyMMddHH").format(new java.util.Date()));
        ((androidx.appcompat.app.AlertDialog) password).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConfigActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.bt_exit).performClick();
        assertEquals(LActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ((UserBean) SavaGetData.getBeanFromSp(settings, "user", "userBean")).getId());
    }

    private static EditText editTextIn(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            EditText found = editTextIn(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View row(ListView list, int position, int view) {
        return list.getAdapter().getView(position, null, list).findViewById(view);
    }

    private static ListView loadedAddresses() {
        MyAddressList screen = Robolectric.buildActivity(MyAddressList.class).setup().get();
        ListView list = screen.findViewById(R.id.myadrees_list);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void addressesAreAddedEditedAndDeletedAndAnEmptyNameIsRefused() {
        signInNew("13907000004");
        ListView empty = loadedAddresses();
        assertEquals(0, empty.getAdapter().getCount());
        MyAddressList list = (MyAddressList) empty.getContext();
        list.findViewById(R.id.add_address).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddDzActivity1 form = Robolectric.buildActivity(AddDzActivity1.class, add.intent).setup().get();
        ((EditText) form.findViewById(R.id.phone)).setText("13907000044");
        form.findViewById(R.id.xz_cs).performClick();
        ListView regions = form.findViewById(R.id.listview3);
        for (int level = 0; level < 3; level++) {
            regions.performItemClick(regions.getAdapter().getView(0, null, regions), 0, 0);
        }
        assertEquals("广东省深圳市南山区", text(form, R.id.address));
        ((EditText) form.findViewById(R.id.etaddress)).setText("科技园1号");
        ShadowToast.reset();
        form.findViewById(R.id.wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        // A blank name is refused by the server, and the form stays open with what was typed.
        ((EditText) form.findViewById(R.id.name)).setText(" ");
        form.findViewById(R.id.wx).performClick();
        AppTestSupport.waitForToast("请填写收货人");
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.name)).setText("张收货");
        form.findViewById(R.id.wx).performClick();
        AppTestSupport.waitForToast("添加成功");
        shadowOf(list).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("张收货", ((TextView) row(empty, 0, R.id.name)).getText().toString());

        ListView saved = loadedAddresses();
        assertEquals("广东 深圳市 南山区 科技园1号", ((TextView) row(saved, 0, R.id.address)).getText().toString());
        MyAddressList again = (MyAddressList) saved.getContext();
        row(saved, 0, R.id.edit).performClick();
        Intent edit = shadowOf(again).getNextStartedActivityForResult().intent;
        AddDzExitActivity1 editor = Robolectric.buildActivity(AddDzExitActivity1.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.phone)).setText("13907000045");
        editor.findViewById(R.id.wx).performClick();
        AppTestSupport.waitForToast("修改成功");
        assertEquals("13907000045", ((TextView) row(loadedAddresses(), 0, R.id.phone)).getText().toString());

        row(saved, 0, R.id.delete).performClick();
        again.findViewById(R.id.tvtime).performClick();
        AppTestSupport.waitForToast("删除成功");
        assertEquals(0, loadedAddresses().getAdapter().getCount());
    }

    @Test
    public void aWrongInviteCodeIsRefusedAndARightOneBindsTheReferrer() throws Exception {
        signInNew("13907000005");
        MyBindActivity bind = Robolectric.buildActivity(MyBindActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_code)).setText("NOSUCH");
        bind.findViewById(R.id.btwc).performClick();
        AppTestSupport.waitForToast("邀请码不存在");
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_code)).setText("LS0002");
        pause();
        bind.findViewById(R.id.btwc).performClick();
        AppTestSupport.waitForToast("绑定成功");
        assertTrue(bind.isFinishing());

        // 李四's first friend by his code lifts him to LV1
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000002", MySFRZToOne.class);
        MyGradesActivity grades = Robolectric.buildActivity(MyGradesActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> "LV1".equals(text(grades, R.id.tvthis)));
        assertEquals("1", text(grades, R.id.sum_tv));
    }

    @Test
    public void favouriteJobsListWhatWasCollectedNewestFirstAndARowOpensTheJob() {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000004", MainActivity.class);
        MyColletionActivity screen = Robolectric.buildActivity(MyColletionActivity.class).setup().get();
        ListView jobs = screen.findViewById(R.id.worklist);
        AppTestSupport.waitUntil(() -> jobs.getAdapter() != null);
        assertEquals(2, jobs.getAdapter().getCount());
        assertEquals("保洁（长期）", ((TextView) row(jobs, 0, R.id.tvz)).getText().toString());
        assertEquals("深圳华强电子厂", ((TextView) row(jobs, 1, R.id.workaddress)).getText().toString());
        jobs.performItemClick(jobs.getAdapter().getView(1, null, jobs), 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GZXQActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("id"));
    }

    @Test
    public void assistRecordsShowHowManyHelpersAreStillNeededAndARowOpensThePromotion() {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000005", MainActivity.class);
        MyZlfxActivity screen = Robolectric.buildActivity(MyZlfxActivity.class).setup().get();
        ListView records = screen.findViewById(R.id.listview);
        AppTestSupport.waitUntil(() -> records.getAdapter() != null);
        assertEquals(1, records.getAdapter().getCount());
        assertEquals("分享领好礼", ((TextView) row(records, 0, R.id.title)).getText().toString());
        assertEquals("你还差2个达标名额", ((TextView) row(records, 0, R.id.express)).getText().toString());
        records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
        Intent promotion = shadowOf(screen).getNextStartedActivity();
        assertEquals(HD1Activity.class.getName(), promotion.getComponent().getClassName());
        assertEquals("1", promotion.getStringExtra("activeid"));
        // the promotion itself, with the two helpers still needed
        HD1Activity detail = Robolectric.buildActivity(HD1Activity.class, promotion).setup().get();
        AppTestSupport.waitUntil(() -> "2".equals(text(detail, R.id.surplus)));
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> shares() throws Exception {
        Field tables = ApiServer.class.getDeclaredField("tables");
        tables.setAccessible(true);
        return ((Map<String, List<JsonObject>>) tables.get(AppTestSupport.server())).get("shares");
    }

    private static long sharesOf(String userId, String type) throws Exception {
        synchronized (AppTestSupport.server()) {
            return shares().stream().filter(s -> s.get("user_id").getAsString().equals(userId)
                    && s.get("type").getAsString().equals(type)).count();
        }
    }

    @Test
    public void aShareSentToWeChatIsCreditedAsAJobOrAppShare() throws Exception {
        UserBean me = signInNew("13907000006");
        for (int[] c : Arrays.asList(new int[]{400, 0}, new int[]{200, 0}, new int[]{400, BaseResp.ErrCode.ERR_USER_CANCEL})) {
            Tag.getTag().setA(c[0]);
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = c[1];
            entry.onResp(resp);
        }
        AppTestSupport.waitUntil(() -> {
            try {
                return sharesOf(me.getId(), "app") == 1 && sharesOf(me.getId(), "work") == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
