package com.example.administrator.hlq.HuaTi.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.administrator.hlq.HuaTi.fragmnet.TopicFag;
import com.example.administrator.hlq.bean.JsonHuatiCate;

import java.util.ArrayList;
import java.util.List;

/**
 * One TopicFag page per topic category, titled with the category's name. The pages are made once,
 * so getItem hands the caller the same fragment the pager shows.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private final JsonHuatiCate cate;
    private final List<TopicFag> fragments = new ArrayList<>();

    public ViewPageAdapter(FragmentManager fm, JsonHuatiCate cate) {
        super(fm);
        this.cate = cate;
        for (int i = 0; i < cate.getData().size(); i++) {
            fragments.add(new TopicFag());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cate.getData().get(position).getName();
    }
}
