/*
 * Implements ButterKnife's Unbinder for Message3Activity. It looks up ra, tvAnswer and tvZan under
 * a root view, checks their types and assigns them to the activity's fields, and unbind nulls
 * those fields again.
 */
package com.example.administrator.hlq.view.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class Message3Activity_ViewBinding implements Unbinder {
  private Message3Activity target;

  public Message3Activity_ViewBinding(Message3Activity target) {
    // The single-argument form uses the activity's decor view as the root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Message3Activity_ViewBinding(Message3Activity target, View source) {
    this.target = target;

    target.ra = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ra'", TitleView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
  }

  @Override
  public void unbind() {
    Message3Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ra = null;
    target.tvAnswer = null;
    target.tvZan = null;
  }
}
