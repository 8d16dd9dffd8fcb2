package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.administrator.hlq.fragment.ProtocolDialogFragment;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.my.LActivity1;
import com.example.administrator.hlq.view.splash.ActivityViewPager;
import com.example.administrator.hlq.yunxin.NimApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the application from the manifest, the launcher's guide with the consent dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ActivityViewPager launch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NimApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivityViewPager.class.getName(), launcher.getComponent().getClassName());
        ActivityController<ActivityViewPager> controller = Robolectric.buildActivity(ActivityViewPager.class, launcher).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    private DialogFragment consentDialog(ActivityViewPager pager) {
        return (DialogFragment) pager.getSupportFragmentManager()
                .findFragmentByTag(ProtocolDialogFragment.class.getName());
    }

    @Test
    public void refusingConsentLeavesTheAppAndAsksAgainNextTime() {
        ActivityViewPager pager = launch();
        DialogFragment dialog = consentDialog(pager);
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.cancelBtn).performClick();
        assertTrue(pager.isFinishing());

        assertNotNull(consentDialog(launch()));
    }

    @Test
    public void acceptingWithNoSavedUserOpensSignIn() {
        ActivityViewPager pager = launch();
        consentDialog(pager).getDialog().findViewById(R.id.okBtn).performClick();
        pager.findViewById(R.id.ra).performClick();
        AppTestSupport.waitForStartedActivity(LActivity.class);
        assertTrue(pager.isFinishing());
        // Accepted once, the next start asks no more.
        assertEquals(null, consentDialog(launch()));
    }

    @Test
    public void agreementAndPolicyLinksOpenTheirTexts() {
        ActivityViewPager pager = launch();
        TextView protocolTv = consentDialog(pager).getDialog().findViewById(R.id.protocolTv);
        Spanned text = (Spanned) protocolTv.getText();
        String[] links = {"《用户协议》", "《隐私政策》"};
        String[] types = {LActivity1.PROTOCOL_USER, LActivity1.PROTOCOL_PRIVACY};
        for (int i = 0; i < links.length; i++) {
            int at = text.toString().lastIndexOf(links[i]);
            ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
            spans[0].onClick(protocolTv);
            Intent opened = AppTestSupport.waitForStartedActivity(LActivity1.class);
            assertEquals(types[i], opened.getStringExtra(LActivity1.EXTRA_KEY));

            LActivity1 page = Robolectric.buildActivity(LActivity1.class, opened).setup().get();
            String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.content)).getLastLoadedUrl();
            assertTrue(url, url.endsWith(i == 0 ? "user_xieyi" : "privacy_policy"));
        }
        assertFalse(pager.isFinishing());
    }
}
