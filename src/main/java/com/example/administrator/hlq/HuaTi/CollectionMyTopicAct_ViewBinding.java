/*
 * Connects CollectionMyTopicAct's two annotated view fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity's window decor view. The
 * two-argument one finds each id in the given root and fails if a view is missing or of the wrong
 * type. unbind nulls target first, so a second call throws.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class CollectionMyTopicAct_ViewBinding implements Unbinder {
  private CollectionMyTopicAct target;

  public CollectionMyTopicAct_ViewBinding(CollectionMyTopicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionMyTopicAct_ViewBinding(CollectionMyTopicAct target, View source) {
    this.target = target;

    target.ra = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ra'", TitleView.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionMyTopicAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ra = null;
    target.rvCollection = null;
  }
}
