/*
 * Binds RecordInfoAct's fields to the views of its layout, including a RefreshRelativeLayout and a
 * CircleImageView, and sends clicks on llPinglun, tvdianz and tvfs to the activity's
 * onClick(View). The view passed in tells the activity which of the three was tapped. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind clears every
 * bound field of the activity and throws if called twice.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.CircleImageView;
import com.example.administrator.hlq.view.TitleView;
import com.mbg.library.RefreshRelativeLayout;

public class RecordInfoAct_ViewBinding implements Unbinder {
  private RecordInfoAct target;

  private View llPinglunView;

  private View tvdianzView;

  private View tvfsView;

  public RecordInfoAct_ViewBinding(RecordInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordInfoAct_ViewBinding(final RecordInfoAct target, View source) {
    this.target = target;

    View view;
    target.ra = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ra'", TitleView.class);
    // The layout must hold a CircleImageView under this id; a plain ImageView would fail the type
    // check at bind time.
    target.tvpic = Utils.findRequiredViewAsType(source, R.id.tvpic, "field 'tvpic'", CircleImageView.class);
    target.tvwm = Utils.findRequiredViewAsType(source, R.id.tvwm, "field 'tvwm'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvtrend = Utils.findRequiredViewAsType(source, R.id.tvtrend, "field 'tvtrend'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // llPinglun is first found as a plain View because the listener goes on the view itself; the
    // cast to LinearLayout is checked separately.
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'llPinglun' and method 'onClick'");
    target.llPinglun = Utils.castView(view, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvdianz, "field 'tvdianz' and method 'onClick'");
    // tvdianz is cast to LinearLayout, so the layout has to declare a LinearLayout, or a subclass,
    // under this id.
    target.tvdianz = Utils.castView(view, R.id.tvdianz, "field 'tvdianz'", LinearLayout.class);
    tvdianzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvConment = Utils.findRequiredViewAsType(source, R.id.rv_conment, "field 'rvConment'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvfs, "field 'tvfs' and method 'onClick'");
    target.tvfs = Utils.castView(view, R.id.tvfs, "field 'tvfs'", TextView.class);
    tvfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ra6 = Utils.findRequiredViewAsType(source, R.id.ra6, "field 'ra6'", RelativeLayout.class);
    // The field refreshRelativeLayout is bound to the id radio rather than to an id of its own
    // name, so renaming either side means updating this lookup.
    target.refreshRelativeLayout = Utils.findRequiredViewAsType(source, R.id.radio, "field 'refreshRelativeLayout'", RefreshRelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordInfoAct target = this.target;
    // The check and the nulling of target below make unbind usable once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ra = null;
    target.tvpic = null;
    target.tvwm = null;
    target.tvTime = null;
    target.tvtrend = null;
    target.rvImg = null;
    target.tvRead = null;
    target.tvComment = null;
    target.llPinglun = null;
    target.ivZan = null;
    target.tvZan = null;
    target.tvdianz = null;
    target.rvConment = null;
    target.et = null;
    target.tvfs = null;
    target.ra6 = null;
    target.refreshRelativeLayout = null;

    // Each saved view loses its listener, so a late click cannot reach the released activity.
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;
    tvdianzView.setOnClickListener(null);
    tvdianzView = null;
    tvfsView.setOnClickListener(null);
    tvfsView = null;
  }
}
