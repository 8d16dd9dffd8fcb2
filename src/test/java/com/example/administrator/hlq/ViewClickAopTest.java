package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.example.administrator.hlq.view.splash.LoginScream1;
import com.example.administrator.hlq.view.splash.LoginScream2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Clicks pass through the click aspect, which drops a repeat tap within 500 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewClickAopTest {

    @Test
    public void secondTapWithinHalfASecondIsDropped() {
        LoginScream1 splash = Robolectric.buildActivity(LoginScream1.class).setup().get();
        splash.findViewById(R.id.tvskip).performClick();
        splash.findViewById(R.id.tvskip).performClick();
        assertEquals(LoginScream2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
