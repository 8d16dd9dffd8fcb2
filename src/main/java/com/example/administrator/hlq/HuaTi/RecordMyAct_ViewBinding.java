/*
 * Finds three views by id inside a source view and assigns them to RecordMyAct's fields, then sets
 * those fields back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as the source. findRequiredViewAsType gets the quoted field description for each
 * lookup, so a failed binding names the field involved.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;
import com.mbg.library.RefreshRelativeLayout;

public class RecordMyAct_ViewBinding implements Unbinder {
    private RecordMyAct target;

    public RecordMyAct_ViewBinding(RecordMyAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordMyAct_ViewBinding(RecordMyAct target, View source) {
        this.target = target;

        target.ra = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ra'", TitleView.class);
        target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
        // The refresh layout field is bound from the view whose id is radio.
        target.refreshRelativeLayout = Utils.findRequiredViewAsType(source, R.id.radio, "field 'refreshRelativeLayout'", RefreshRelativeLayout.class);
    }

    @Override
    public void unbind() {
        RecordMyAct target = this.target;
        // target is cleared after the first unbind, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ra = null;
        target.rvCollection = null;
        target.refreshRelativeLayout = null;
    }
}
