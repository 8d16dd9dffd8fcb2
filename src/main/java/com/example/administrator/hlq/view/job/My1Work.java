/*
 * Activity that shows the ss_work layout and looks up three text views into fields; nothing here
 * sets their text.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.hlq.R;

public class My1Work extends Activity {

    private TextView textView1,textView2,textView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ss_work);
        initview();
    }

    /**
     * Must run after setContentView; otherwise each lookup returns null.
     */
    private void initview() {
        textView1=findViewById(R.id.tvcity);
        textView2=findViewById(R.id.tvzhiwei);
        textView3=findViewById(R.id.tvpay);
    }
}
