// Stand-in for Transferee's NumberIndexIndicator (com.hitomi.tilibrary, not served): the "2/5" text over the picture viewer.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class NumberIndexIndicator {

    /** Adds the index text to the viewer and keeps it on the pager's current page. */
    public void attach(FrameLayout parent, final ViewPager pager) {
        final TextView index = new TextView(parent.getContext());
        index.setTextColor(Color.WHITE);
        parent.addView(index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        final int count = pager.getAdapter().getCount();
        index.setText((pager.getCurrentItem() + 1) + "/" + count);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + count);
            }
        });
    }
}
