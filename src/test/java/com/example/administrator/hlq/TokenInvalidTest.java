package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.my.MySFRZToOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A token that the server no longer takes sends the user back to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenInvalidTest {

    @Test
    public void staleTokenBringsBackSignIn() throws Exception {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13900000031", MySFRZToOne.class);
        MySFRZToOne profile = Robolectric.buildActivity(MySFRZToOne.class).setup().get();
        // A token that the server never gave, as one replaced by a sign-in on another phone.
        UserBean stale = (UserBean) SavaGetData.getBeanFromSp(profile, "user", "userBean");
        stale.setToken("0000");
        UserBean.getUserBean().setToken("0000");
        SavaGetData.saveBean2Sp(profile, stale, "user", "userBean");

        ProfileTest.pickHeadImage(profile);
        Intent signIn = AppTestSupport.waitForStartedActivity(LActivity.class);
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        UserBean saved = (UserBean) SavaGetData.getBeanFromSp(profile, "user", "userBean");
        assertEquals("", saved.getToken());
    }
}
