/*
 * Binds MyToReplyAct's annotated fields to views in its layout and wires the fas view's click to
 * the activity's onClick. The constructor searches the view tree, so it has to run after
 * setContentView. unbind reverses every assignment and drops the click listener, and it may run
 * once.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class MyToReplyAct_ViewBinding implements Unbinder {
  private MyToReplyAct target;

  private View fasView;

  public MyToReplyAct_ViewBinding(MyToReplyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyToReplyAct_ViewBinding(final MyToReplyAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source tree or the view has another type,
    // so a layout mismatch surfaces at bind time.
    target.ra = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ra'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etConment = Utils.findRequiredViewAsType(source, R.id.et_conment, "field 'etConment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fas, "field 'fas' and method 'onClick'");
    target.fas = Utils.castView(view, R.id.fas, "field 'fas'", TextView.class);
    fasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.raEt = Utils.findRequiredViewAsType(source, R.id.ra_et, "field 'raEt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyToReplyAct target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ra = null;
    target.recyclerView = null;
    target.etConment = null;
    target.fas = null;
    target.raEt = null;

    fasView.setOnClickListener(null);
    fasView = null;
  }
}
