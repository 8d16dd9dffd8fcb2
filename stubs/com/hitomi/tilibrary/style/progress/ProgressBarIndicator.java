// Stand-in for Transferee's ProgressBarIndicator (com.hitomi.tilibrary, not served): a spinner over a picture until it is loaded.
package com.hitomi.tilibrary.style.progress;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressBarIndicator {

    /** Adds a spinner to one page of the viewer; the viewer hides it once that page's picture is loaded. */
    public ProgressBar attach(FrameLayout page) {
        ProgressBar bar = new ProgressBar(page.getContext());
        page.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }
}
