package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.administrator.hlq.HuaTi.TopicCircleAct;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.message.Message3Activity;
import com.example.administrator.hlq.view.message.Message4Activity;
import com.example.administrator.hlq.view.message.Message5Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's bottom navigation marks the chosen tab only, and leads to the messages and the
 * topic square.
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
        int[] tabs = {R.id.ll_home, R.id.ll_job, R.id.ll_my, R.id.ll_message};
        int selected = ContextCompat.getColor(activity, R.color.colorPrimary);
        for (int chosen : tabs) {
            activity.findViewById(chosen).performClick();
            for (int tab : tabs) {
                TextView text = (TextView) ((ViewGroup) activity.findViewById(tab)).getChildAt(1);
                assertEquals(tab == chosen, text.getCurrentTextColor() == selected);
            }
        }
    }

    @Test
    public void messageTabListsTheMessageScreensAndTopicOpensTheSquare() {
        AppTestSupport.server();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View messages = activity.findViewById(R.id.message_list);
        assertEquals(View.GONE, messages.getVisibility());
        activity.findViewById(R.id.ll_message).performClick();
        assertEquals(View.VISIBLE, messages.getVisibility());
        int[] rows = {R.id.message_friends, R.id.message_jobs, R.id.message_topics};
        Class<?>[] screens = {Message4Activity.class, Message5Activity.class, Message3Activity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.ll_topic).performClick();
        assertEquals(TopicCircleAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_my).performClick();
        assertEquals(View.GONE, messages.getVisibility());
    }
}
