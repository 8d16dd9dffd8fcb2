/*
 * Shows the personal layout and sets the title view's text to the identity-verification title; it
 * has no other behaviour and shares no state with MySFRZ.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class MySFRZActivity extends AppCompatActivity {
    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal);
        titleView=findViewById(R.id.ra);
        titleView.setTitle("身份认证");

    }
}
