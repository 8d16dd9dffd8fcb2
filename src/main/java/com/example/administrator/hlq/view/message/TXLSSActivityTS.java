/*
 * Shows the news_view_grxx_ts layout and nothing more: no views are looked up and no clicks are
 * handled.
 */
package com.example.administrator.hlq.view.message;

import android.app.Activity;
import android.os.Bundle;

import com.example.administrator.hlq.R;

public class TXLSSActivityTS extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_view_grxx_ts);
    }
}
