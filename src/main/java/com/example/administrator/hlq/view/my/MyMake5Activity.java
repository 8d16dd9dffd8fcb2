/*
 * Displays the zhao_gz layout and adds nothing beyond what BaseActivity supplies.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;

public class MyMake5Activity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhao_gz);
    }
}
