/*
 * Binds PostTopicAct's fields to views in its layout and sends clicks on tvkeep, tvjx, tvnew and
 * fatian to the activity's single onClick(View). Since the four share one handler, the activity
 * tells them apart by the view passed in. The clickable views are also kept in their own fields,
 * so unbind can remove their listeners after the activity's fields are cleared. unbind may run
 * only once.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class PostTopicAct_ViewBinding implements Unbinder {
  private PostTopicAct target;

  private View tvkeepView;

  private View tvjxView;

  private View tvnewView;

  private View fatianView;

  public PostTopicAct_ViewBinding(PostTopicAct target) {
    // The window's decor view is the search root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public PostTopicAct_ViewBinding(final PostTopicAct target, View source) {
    this.target = target;

    View view;
    target.ra = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ra'", TitleView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ImageView.class);
    target.tvtopic = Utils.findRequiredViewAsType(source, R.id.tvtopic, "field 'tvtopic'", TextView.class);
    target.textBiao = Utils.findRequiredViewAsType(source, R.id.text_biao, "field 'textBiao'", TextView.class);
    // findRequiredView returns a plain View for the listener, and castView then checks it is a
    // TextView before it is stored in the activity.
    view = Utils.findRequiredView(source, R.id.tvkeep, "field 'tvkeep' and method 'onClick'");
    target.tvkeep = Utils.castView(view, R.id.tvkeep, "field 'tvkeep'", TextView.class);
    tvkeepView = view;
    // The debouncing listener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvjx, "field 'tvjx' and method 'onClick'");
    target.tvjx = Utils.castView(view, R.id.tvjx, "field 'tvjx'", TextView.class);
    tvjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvnew, "field 'tvnew' and method 'onClick'");
    target.tvnew = Utils.castView(view, R.id.tvnew, "field 'tvnew'", TextView.class);
    tvnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recyclerView has no click binding, so it is only assigned here and cleared in unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fatian, "field 'fatian' and method 'onClick'");
    target.fatian = Utils.castView(view, R.id.fatian, "field 'fatian'", TextView.class);
    fatianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
  }

  @Override
  public void unbind() {
    PostTopicAct target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ra = null;
    target.tv = null;
    target.tvtopic = null;
    target.textBiao = null;
    target.tvkeep = null;
    target.tvjx = null;
    target.tvnew = null;
    target.recyclerView = null;
    target.fatian = null;
    target.tvDis = null;

    // Listeners are removed through the saved views because the activity's fields were just set to
    // null.
    tvkeepView.setOnClickListener(null);
    tvkeepView = null;
    tvjxView.setOnClickListener(null);
    tvjxView = null;
    tvnewView.setOnClickListener(null);
    tvnewView = null;
    fatianView.setOnClickListener(null);
    fatianView = null;
  }
}
