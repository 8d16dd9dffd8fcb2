package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.view.ConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Switching the API address that the app uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    @Test
    public void switchesBetweenProductionAndTestAddresses() {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        RadioGroup group = activity.findViewById(R.id.radioGroup);
        TextView apiTv = activity.findViewById(R.id.apiTv);
        assertEquals(R.id.proRb, group.getCheckedRadioButtonId());

        group.check(R.id.testRb);
        assertEquals(Url.API_TEST, Url.getUrl());
        assertEquals("当前Api： " + Url.API_TEST, apiTv.getText().toString());

        group.check(R.id.proRb);
        assertEquals(Url.API, Url.getUrl());
    }
}
