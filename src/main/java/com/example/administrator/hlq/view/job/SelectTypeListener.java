/*
 * Handles item clicks in ListWorkm's first list. The body saves the clicked label in the
 * activity's val, and for positions 1 to 4 it gives listView2 a new MyAdapter over the matching
 * range list. onItemClick packs its arguments into a SelectTypeClosure and hands it to the
 * ViewClickAop aspect, which decides whether the body runs.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SelectTypeListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickStaticPart = null;
    /**
     * The activity whose val and listView2 this listener changes.
     */
    final ListWorkm outer;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ListWorkm.java", SelectTypeListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.SelectTypeListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"),
                163);
    }

    SelectTypeListener(ListWorkm x) {
        outer = x;
    }

    static final void onItemClickBody(SelectTypeListener listener, AdapterView parent, View view, int position, long id,
            JoinPoint point) {
        ListWorkm outer = listener.outer;
        TextView tv_city = view.findViewById(R.id.tlist);
        // This runs for every position, including 0, so a later click in listView2 uses the most
        // recent type label.
        outer.val = tv_city.getText().toString();
        // Position 0 has no case, so listView2 keeps its current adapter, which on first use is
        // none. For example, position 2 loads getDataOtherWork1: the catch-all label, then "8-10"
        // and "10-50".
        switch (position) {
            case 1:// 月薪
                // The list is hidden while its adapter is swapped and shown again right after.
                outer.listView2.setVisibility(View.INVISIBLE);
                // A fresh MyAdapter on each click means no row in listView2 starts highlighted.
                MyAdapter adapter1 = new MyAdapter(outer, outer.getDataOtherWork());
                outer.listView2.setAdapter(adapter1);
                outer.listView2.setVisibility(View.VISIBLE);
                break;
            case 2://小时
                outer.listView2.setVisibility(View.INVISIBLE);
                MyAdapter adapter2 = new MyAdapter(outer, outer.getDataOtherWork1());
                outer.listView2.setAdapter(adapter2);
                outer.listView2.setVisibility(View.VISIBLE);
                break;
            case 3://件
                outer.listView2.setVisibility(View.INVISIBLE);
                MyAdapter adapter3 = new MyAdapter(outer, outer.getDataOtherWork2());
                outer.listView2.setAdapter(adapter3);
                outer.listView2.setVisibility(View.VISIBLE);
                break;
            case 4://单
                outer.listView2.setVisibility(View.INVISIBLE);
                MyAdapter adapter4 = new MyAdapter(outer, outer.getDataOtherWork3());
                outer.listView2.setAdapter(adapter4);
                outer.listView2.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position and id are boxed because the join point stores its arguments as Objects.
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Order must match SelectTypeClosure.run: listener, parent, view,
            // position, id, join point.
            Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), point};
            // the aspect's around advice decides whether the original body runs
            aop.aroundOnItemClick(new SelectTypeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow always throws, so the original exception propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
