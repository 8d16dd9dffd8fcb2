/*
 * Shows topic categories as tabs, each page holding a TopicFag. onCreate binds views, registers
 * the page listener and then requests the categories. When the reply has at least one category,
 * the pager adapter is built from it, the tabs are linked and the first fragment searches by the
 * first category's id. Selecting another page later searches with the category at that page's
 * index. The back view closes the activity through BackClickListener.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.hlq.HuaTi.adapter.ViewPageAdapter;
import com.example.administrator.hlq.HuaTi.fragmnet.TopicFag;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JsonHuatiCate;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 话题广场
 */
public class TopicCircleAct extends BaseActivity {
    /**
     * Category reply, kept so onPageSelected can turn a page index into a category id.
     */
    private JsonHuatiCate jsonObject;
    @BindView(R.id.tvb)
    TextView tvb;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;


    /**
     * Created only after a non-empty category reply.
     */
    public ViewPageAdapter mPagerAdapter;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.act_circle_topic);
        ButterKnife.bind(this);
        context = this;
        initView();
        viewPager.setCurrentItem(0);
        // Keeps up to seven pages on each side of the current one alive, so switching among them
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(7);
        getTab();
        tvb.setOnClickListener(new BackClickListener(this));
    }


    private void getTab() {
        OkGo.<String>post("http://www.circle.example/api/Huati/categorys").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    jsonObject = new Gson().fromJson(response.body(), JsonHuatiCate.class);
                    // A reply that parses to null or has no categories leaves the pager without an
                    // adapter, and no search runs.
                    if (jsonObject == null || jsonObject.getData() == null || jsonObject.getData().isEmpty()) {
                        return;
                    }
                    mPagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), jsonObject);
                    viewPager.setAdapter(mPagerAdapter);
                    tabLayout.setViewPager(viewPager);

                    System.out.println("id= " + jsonObject.getData().get(0).getId());

                    // Page 0 is searched here directly rather than through the page listener.
                    TopicFag fag = (TopicFag) mPagerAdapter.getItem(0);
                    fag.search(jsonObject.getData().get(0).getId()+"");
                } catch (JsonSyntaxException e) {
                    Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    private void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                TopicFag fag = (TopicFag) mPagerAdapter.getItem(i);
                // Uses the category at the same index as the selected page, from the same reply
                // the adapter was built from.
                fag.search(jsonObject.getData().get(i).getId()+"");
                System.out.println("i= " + i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
