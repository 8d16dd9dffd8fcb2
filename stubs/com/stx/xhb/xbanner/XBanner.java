// Stand-in for XBanner (com.stx.xhb.xbanner, not served): a paging banner of images that turns to the next page by itself.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends ViewPager {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, View view, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private int duration = 5000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, duration);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pages' models (image paths); tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        refresh();
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        refresh();
    }

    public void setPageChangeDuration(int duration) {
        this.duration = duration;
    }

    private void refresh() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, image, position);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(turn);
        postDelayed(turn, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
