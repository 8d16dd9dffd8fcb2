// Stand-in for XBanner, the paging banner library (not served): one ImageView page per item,
// turned to the next page every page-change duration; the adapter fills each page.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, View view, int position);
    }

    private List<?> models;
    private XBannerAdapter adapter;
    private int duration = 5000;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % models.size());
            postDelayed(this, duration);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> models, List<String> tips) {
        this.models = models;
        start();
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
        start();
    }

    public void setPageChangeDuration(int duration) {
        this.duration = duration;
    }

    private void start() {
        removeCallbacks(turn);
        removeAllViews();
        if (models == null || models.isEmpty() || adapter == null) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.loadBanner(this, page, i);
        }
        show(0);
        if (models.size() > 1) {
            postDelayed(turn, duration);
        }
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
