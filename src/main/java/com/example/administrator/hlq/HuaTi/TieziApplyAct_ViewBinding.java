/*
 * Connects TieziApplyAct's annotated fields to views in its layout and wires the submit view to
 * the activity's onClick. The one-argument constructor searches the window's decor view. A view
 * that is missing or of the wrong type fails in Utils' required-view lookups. unbind clears the
 * fields and the click listener and may run only once.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class TieziApplyAct_ViewBinding implements Unbinder {
  private TieziApplyAct target;

  /**
   * Kept separately so unbind can remove the listener after target.tvAddRecord has been nulled.
   */
  private View tvAddRecordView;

  @UiThread
  public TieziApplyAct_ViewBinding(TieziApplyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TieziApplyAct_ViewBinding(final TieziApplyAct target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.etfb = Utils.findRequiredViewAsType(source, R.id.etfb, "field 'etfb'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tvAddRecord field and the click wiring, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'tvAddRecord' and method 'onClick'");
    target.tvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'tvAddRecord'", TextView.class);
    tvAddRecordView = view;
    // DebouncingOnClickListener forwards a click to doClick, which calls the activity's onClick
    // and so addRecord.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TieziApplyAct target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etfb = null;
    target.recyclerView = null;
    target.tvAddRecord = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    tvAddRecordView.setOnClickListener(null);
    tvAddRecordView = null;
  }
}
