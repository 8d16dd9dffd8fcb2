/*
 * Connects GwdzAct's three annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor uses the activity's decor view as the root. The two-argument
 * one finds each id and fails if a view is absent or of another type.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;
import com.mbg.library.RefreshRelativeLayout;

public class GwdzAct_ViewBinding implements Unbinder {
  private GwdzAct target;

  public GwdzAct_ViewBinding(GwdzAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwdzAct_ViewBinding(GwdzAct target, View source) {
    this.target = target;

    target.ra = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ra'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up under the id radio, which is the id named in the activity's
    // annotation.
    target.refreshRelativeLayout = Utils.findRequiredViewAsType(source, R.id.radio, "field 'refreshRelativeLayout'", RefreshRelativeLayout.class);
  }

  @Override
  public void unbind() {
    GwdzAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind call throw
    // IllegalStateException.
    this.target = null;

    target.ra = null;
    target.recyclerView = null;
    target.refreshRelativeLayout = null;
  }
}
