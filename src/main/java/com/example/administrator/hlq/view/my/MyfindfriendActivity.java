/*
 * Activity whose onCreate only calls the superclass; it sets no content view.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MyfindfriendActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
