package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's bottom navigation marks the chosen tab only.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Test
    public void bottomNavigationMarksTheChosenTab() {
        AppTestSupport.server();
        // the home tab reads the saved user
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.ll_home, R.id.ll_job, R.id.ll_my};
        int selected = ContextCompat.getColor(activity, R.color.colorPrimary);
        for (int chosen : tabs) {
            activity.findViewById(chosen).performClick();
            for (int tab : tabs) {
                TextView text = (TextView) ((ViewGroup) activity.findViewById(tab)).getChildAt(1);
                assertEquals(tab == chosen, text.getCurrentTextColor() == selected);
            }
        }
    }
}
