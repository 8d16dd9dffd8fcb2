/*
 * Settings screen for choosing between two fixed API base addresses. It reads the saved value with
 * Url.get, shows it, and checks the radio button whose address matches. Any other saved value
 * leaves neither button checked. Picking a button saves its address with Url.save and refreshes
 * the label.
 */
package com.example.administrator.hlq.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.ContextHelper;

public class ConfigActivity extends AppCompatActivity{

    RadioGroup radioGroup;
    RadioButton proRb;
    RadioButton testRb;
    TextView apiTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity);
        radioGroup = findViewById(R.id.radioGroup);
        proRb = findViewById(R.id.proRb);
        testRb = findViewById(R.id.testRb);
        apiTv = findViewById(R.id.apiTv);

        String api = Url.get(this);
        apiTv.setText("当前Api： " + api);

        // The saved choice is checked before the listener is attached, so restoring it does not
        // trigger another save.
        if (TextUtils.equals(api,"http://www.app.example/api/")) {
            radioGroup.check(proRb.getId());
        } else if (TextUtils.equals(api,"http://test.app.example/api/")) {
            radioGroup.check(testRb.getId());
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The label is refreshed from Url.get after the save, so it shows the stored value
                // rather than the literal.
                if (checkedId == proRb.getId()) {
                    Url.save(ContextHelper.getContext(), "http://www.app.example/api/");
                    apiTv.setText("当前Api： " + Url.get(ContextHelper.getContext()));
                } else if (checkedId == testRb.getId()) {
                    Url.save(ContextHelper.getContext(), "http://test.app.example/api/");
                    apiTv.setText("当前Api： " + Url.get(ContextHelper.getContext()));
                }
            }
        });
    }
}
