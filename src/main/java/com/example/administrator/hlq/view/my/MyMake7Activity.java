/*
 * Activity that only calls the superclass onCreate and sets no layout of its own.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MyMake7Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
