package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.EditText;

import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.my.MySFRZToOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in by phone with the captcha and the SMS code that the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Signs the phone in through the sign-in screen; the screen it goes on to is returned. */
    static UserBean signIn(LActivity activity, String phone, Class<?> next) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ShadowToast.reset();
        activity.findViewById(R.id.tv_get_code).performClick();
        AppTestSupport.clickInLatestDialog("验证");
        AppTestSupport.waitForToast("验证码已发送");
        ((EditText) activity.findViewById(R.id.et_code)).setText(AppTestSupport.server().smsCode(phone));
        activity.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitForStartedActivity(next);
        return (UserBean) SavaGetData.getBeanFromSp(activity, "user", "userBean");
    }

    @Test
    public void emptyPhoneAndWrongCodeAreRefused() {
        AppTestSupport.server();
        LActivity activity = Robolectric.buildActivity(LActivity.class).setup().get();
        activity.findViewById(R.id.tv_get_code).performClick();
        AppTestSupport.waitForToast("请输入手机号");

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000011");
        activity.findViewById(R.id.tv_get_code).performClick();
        AppTestSupport.clickInLatestDialog("验证");
        AppTestSupport.waitForToast("验证码已发送");
        String code = AppTestSupport.server().smsCode("13900000011");
        ((EditText) activity.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertEquals(null, SavaGetData.getBeanFromSp(activity, "user", "userBean"));
    }

    @Test
    public void newPhoneIsRegisteredAndGoesOnToCompleteTheProfile() {
        AppTestSupport.server();
        LActivity activity = Robolectric.buildActivity(LActivity.class).setup().get();
        UserBean saved = signIn(activity, "13900000012", MySFRZToOne.class);
        assertNotNull(saved);
        assertFalse(TextUtils.isEmpty(saved.getId()));
        assertFalse(TextUtils.isEmpty(saved.getToken()));
        assertEquals("13900000012", saved.getPhone());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWithAFullProfileGoesToTheMainScreen() {
        AppTestSupport.server();
        LActivity activity = Robolectric.buildActivity(LActivity.class).setup().get();
        UserBean saved = signIn(activity, "13800000001", MainActivity.class);
        assertEquals("张三", saved.getNickname());
    }
}
