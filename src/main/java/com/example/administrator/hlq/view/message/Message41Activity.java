/*
 * Shows the activity_message41 layout and has no other behaviour.
 */
package com.example.administrator.hlq.view.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;

public class Message41Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message41);
    }
}
