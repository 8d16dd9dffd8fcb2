/*
 * Binds TopicCircleAct's back view, pager and tab layout by id. With only the activity given, it
 * searches the window's decor view, and it fails through Utils if a view is missing or of the
 * wrong type. unbind nulls those fields and throws IllegalStateException if called a second time.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TopicCircleAct_ViewBinding implements Unbinder {
  private TopicCircleAct target;

  @UiThread
  public TopicCircleAct_ViewBinding(TopicCircleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCircleAct_ViewBinding(TopicCircleAct target, View source) {
    this.target = target;

    target.tvb = Utils.findRequiredViewAsType(source, R.id.tvb, "field 'tvb'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    TopicCircleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvb = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
