/*
 * Activity that only shows the personal_details layout and holds no state or listeners of its own.
 */
package com.example.administrator.hlq.view.job;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;

public class MainActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_details);
    }

}
