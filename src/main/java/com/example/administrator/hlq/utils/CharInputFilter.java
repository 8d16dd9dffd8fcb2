package com.example.administrator.hlq.utils;

import android.text.InputFilter;

/**
 * Lets a text field hold at most the given number of characters.
 */
public class CharInputFilter extends InputFilter.LengthFilter {

    public CharInputFilter(int max) {
        super(max);
    }
}
