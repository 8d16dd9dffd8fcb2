package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.util.ClipImageActivity;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.my.MySFRZToOne;
import com.example.administrator.hlq.view.splash.ActivityViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Completing the profile after the first sign-in, then the next start of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Picks a picture from the gallery and clips it, as a user of the head image does. */
    static void pickHeadImage(MySFRZToOne activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.iv_head).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult clip = shadow.getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), clip.intent.getComponent().getClassName());
        ClipImageActivity clipper = Robolectric.buildActivity(ClipImageActivity.class, clip.intent).setup().get();
        clipper.findViewById(R.id.btn_ok).performClick();
        shadow.receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
    }

    @Test
    public void firstSignInCompletesTheProfileThenTheNextStartGoesToTheMainScreen() throws Exception {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13900000021", MySFRZToOne.class);

        MySFRZToOne profile = Robolectric.buildActivity(MySFRZToOne.class).setup().get();
        profile.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitForToast("请上传头像");
        pickHeadImage(profile);
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        profile.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitForToast("请输入昵称");
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("小王");
        profile.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitForStartedActivity(MainActivity.class);

        UserBean saved = (UserBean) SavaGetData.getBeanFromSp(profile, "user", "userBean");
        assertEquals("小王", saved.getNickname());
        assertTrue(saved.getHeadimg().startsWith("http://www.app.example/uploads/"));

        // The next start of the app, the guide already seen and the consent given.
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("str", 0).edit().putString("str", "1").commit();
        app.getSharedPreferences("protocol", 0).edit().putBoolean("show_protocol_dialog", false).commit();
        ActivityViewPager pager = Robolectric.buildActivity(ActivityViewPager.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitForStartedActivity(MainActivity.class);
        assertTrue(pager.isFinishing());
    }
}
